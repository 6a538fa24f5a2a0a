/*
 * Rebuilds a SafeParcelResponse from a Parcel in the SafeParcel format. It reads the object header
 * to learn where the object ends, then reads tagged fields up to that point, keeping the version
 * code, the nested field-map parcel and its schema, and builds the response from those three
 * values.
 */
package cn.evvitra.ad.inland.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: version 0 and null for the map and
        // the schema.
        int versionCode = 0;
        Parcel fieldMap = null;
        zan fieldMapSchema = null;
        int position = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < position) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            switch (fieldId) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    fieldMap = SafeParcelReader.createParcel(parcel, readHeader);
                    break;
                case 3:
                    fieldMapSchema = SafeParcelReader.createParcelable(parcel, readHeader, zan.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so data with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }
        // Fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new SafeParcelResponse(versionCode, fieldMap, fieldMapSchema);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
