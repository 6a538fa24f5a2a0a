/*
 * Rebuilds a CastDevice from a Parcel in the safe-parcel layout and makes typed CastDevice arrays
 * for the Parcelable framework. createFromParcel reads the header to find where the object ends.
 * It then reads one tagged field at a time into locals keyed by field id, checks that it stopped
 * exactly at the end, and passes every local to the CastDevice constructor. Fields absent from the
 * parcel keep their starting values: null for objects, 0 or false for primitives, and -1 for field
 * 10.
 */
package cn.evvitra.ad.inland.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the absolute position where this object's payload ends, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        ArrayList webImages = null;
        String stringField11 = null;
        String stringField12 = null;
        String stringField14 = null;
        byte[] byteField15 = null;
        String stringField16 = null;
        zzz internalField18 = null;
        int intField7 = 0;
        int intField9 = 0;
        int intField13 = 0;
        boolean boolField17 = false;
        // Unlike the other ints, field 10 starts at -1, so a parcel without it passes -1 to the
        // constructor.
        int intField10 = -1;
        int header;
        while (parcel.dataPosition() < end) {
            // Each header holds a field id and that field's size, so each read below advances the
            // position past exactly one field.
            header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // A repeated id is read again and overwrites the earlier value, so the last occurrence
            // wins.
            switch (fieldId) {
                default:
                    // Ids not handled here are skipped by their size from the header, so such
                    // parcels still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    intField7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    webImages = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                    break;
                case 9:
                    intField9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    intField10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    stringField11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    intField13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    stringField14 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    byteField15 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 16:
                    stringField16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    boolField17 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    // As the last case, this needs no break; the parcelable is built through
                    // zzz.CREATOR.
                    internalField18 = SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
            }
        }

        // This fails the read if the loop did not stop exactly at end, for example when a field's
        // data ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional, with ints, strings, the image list and the byte array
        // interleaved by field id, so any change must keep this order matching the constructor.
        return new CastDevice(stringField2, stringField3, stringField4, stringField5, stringField6, intField7, webImages, intField9, intField10, stringField11, stringField12, intField13, stringField14, byteField15, stringField16, boolField17, internalField18);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given length for the caller to fill.
        return new CastDevice[size];
    }
}
