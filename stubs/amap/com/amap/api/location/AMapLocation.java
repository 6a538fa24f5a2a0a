// Stand-in for the AMap location SDK, which the build does not take: AMapLocation (com.amap.api.location), a fix as the
// location client hands it on: an android.location.Location with AMap's error code, satellite count and address fields.
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private int satellites;
    private int gpsAccuracyStatus;
    private String address;
    private String city;
    private String district;
    private String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
    public int getSatellites() { return satellites; }
    public void setSatellites(int satellites) { this.satellites = satellites; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
    public void setGpsAccuracyStatus(int gpsAccuracyStatus) { this.gpsAccuracyStatus = gpsAccuracyStatus; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdCode() { return adCode; }
    /** The fix's scene (indoors, outdoors...); the stand-in tells none. */
    public int getConScenario() { return 0; }
    public void setAdCode(String adCode) { this.adCode = adCode; }

    /**
     * Only the stub's own fields follow the Location data. AMap's class also holds fields this
     * stub lacks, such as province and street, so a parcel made here carries fewer fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(errorCode);
        parcel.writeString(errorInfo);
        parcel.writeInt(locationType);
        parcel.writeInt(satellites);
        parcel.writeInt(gpsAccuracyStatus);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(adCode);
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel parcel) {
            AMapLocation location = new AMapLocation(Location.CREATOR.createFromParcel(parcel));
            location.errorCode = parcel.readInt();
            location.errorInfo = parcel.readString();
            location.locationType = parcel.readInt();
            location.satellites = parcel.readInt();
            location.gpsAccuracyStatus = parcel.readInt();
            location.address = parcel.readString();
            location.city = parcel.readString();
            location.district = parcel.readString();
            location.adCode = parcel.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };

    @Override
    public String toString() {
        return super.toString() + " errorCode=" + errorCode + " errorInfo=" + errorInfo + " satellites=" + satellites
                + " address=" + address;
    }
}
