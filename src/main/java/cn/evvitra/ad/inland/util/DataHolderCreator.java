/*
 * Parcelable creator that rebuilds a DataHolder from a safe-parcel encoded Parcel.
 * createFromParcel reads field headers up to the end offset that validateObjectHeader returns,
 * filling columns, cursor windows, status code, bundle and version code by field id. It then
 * builds the holder and calls zad on it before returning it.
 */
package cn.evvitra.ad.inland.util;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * 位于cn.evvitra.ad.inland.util包中的"DataHolderCreator"类.
 * 描述：创建数据持有者
 */
public final class DataHolderCreator implements Parcelable.Creator {
    // 数据持有者创建者
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        // Fields may come in any order; one that is absent keeps its default of 0 or null, and an
        // id seen twice keeps the last value read.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                columns = SafeParcelReader.createStringArray(parcel, readHeader);
            } else if (fieldId == 2) {
                windows = SafeParcelReader.createTypedArray(parcel, readHeader, CursorWindow.CREATOR);
            } else if (fieldId == 3) {
                statusCode = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 4) {
                bundle = SafeParcelReader.createBundle(parcel, readHeader);
            } else if (fieldId != 1000) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                versionCode = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
        dataHolder.zad();
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}
