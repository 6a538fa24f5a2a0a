/*
 * Keeps ad settings in one private SharedPreferences file behind a lazily created singleton.
 * Writers chain put calls on one shared Editor, and nothing reaches the stored values until
 * commit() applies them, so getters return the old value until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPrefs {
    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built object.
     */
    public static volatile AdPrefs instance = null;
    public final SharedPreferences prefs;

    public final SharedPreferences.Editor editor;

    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences("TosinAd_DATA", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first Context passed builds the instance; contexts from later calls are ignored.
     */
    public static AdPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPrefs.class) {
                if (instance == null) {
                    instance = new AdPrefs(context);
                }
            }
        }
        return instance;
    }

    public AdPrefs putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public AdPrefs putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    /**
     * 是否个性化广告
     */
    public AdPrefs putPersonalAd(boolean flag) {
        editor.putBoolean("is_PersonalAd", flag);
        return this;
    }

    public boolean isPersonalAd() {
        return prefs.getBoolean("is_PersonalAd", true);
    }

    public AdPrefs putCacheExpire(int second){
        editor.putInt("cace_expire",second);
        return this;
    }

    public int getCacheExpire(){
        return prefs.getInt("cace_expire",15);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, without
     * reporting a failure.
     */
    public void commit() {
        editor.apply();
    }



}
