// Stand-in for MMKV (com.tencent.mmkv), a native key-value store: the members the app calls, each
// MMKV id kept in its own Android SharedPreferences file. Parcelables are marshalled with Parcel
// and stored as Base64 text.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

/**
 * Unlike MMKV, this class implements neither SharedPreferences nor its Editor; it wraps one
 * SharedPreferences file instead.
 */
public class MMKV {
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The mode (single or multi process) is not used: one process reads and writes the file. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) throw new IllegalStateException("MMKV.initialize(context) has not been called");
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean containsKey(String key) { return prefs.contains(key); }

    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }

    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }

    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }

    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }

    /**
     * The put methods here return nothing and save through apply, so this process reads the new
     * value at once while the file is written later; in MMKV they return the editor and write into
     * its memory-mapped file.
     */
    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public void putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); }

    public void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    public void putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); }

    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

    public void putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).apply(); }

    public void remove(String key) { prefs.edit().remove(key).apply(); }

    public void clearAll() { prefs.edit().clear().apply(); }

    /** A null value removes the key, so decodeParcelable then gives null. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = prefs.getString(key, null);
        if (text == null) return null;
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
