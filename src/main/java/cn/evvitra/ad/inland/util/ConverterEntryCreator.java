/*
 * Rebuilds a zaa object from a Parcel written in the SafeParcelable format. It reads the object
 * header to learn where this object's data ends, then walks field by field up to that offset.
 * Along the way it collects a version code and a nested StringToIntConverter, and passes both to
 * the zaa constructor; newArray supplies typed arrays for the same class.
 */
package cn.evvitra.ad.inland.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

/**
 * A Parcelable Creator for {@link zaa}.
 */
public final class ConverterEntryCreator implements Parcelable.Creator {
    /**
     * {@inheritDoc}
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        StringToIntConverter converter = null;
        // The returned value is the offset where this object's data ends, so the loop stops at
        // this object's boundary rather than at the end of the whole parcel.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < start) {
            // Each header packs a field id and a size. The size lets unknown ids be stepped over,
            // and fields that never appear keep their defaults of 0 and null.
            int param = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, param);
                    break;
                case 2:
                    converter = SafeParcelReader.createParcelable(parcel, param, StringToIntConverter.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }
        // Throws if the reads did not end exactly at the end offset, which catches a field that
        // overran its declared size.
        SafeParcelReader.ensureAtEnd(parcel, start);
        return new zaa(versionCode, converter);
    }

    /** {@inheritDoc} */
    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }
}
