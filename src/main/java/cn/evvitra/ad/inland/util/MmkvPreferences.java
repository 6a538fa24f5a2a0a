/*
 * Key-value preference store backed by one MMKV instance opened under the given file name. Each
 * getter and setter checks the key for null, then delegates to the matching MMKV call with the
 * same key. Values written through any put method can be read back by the getter of the same type.
 * remove deletes a single key.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvPreferences extends PrefStore {

    @NotNull
    public final MMKV mmkv;
    @NotNull
    public final String fileName;

    /**
     * Throws before any MMKV instance is opened if fileName is null.
     */
    public MmkvPreferences(@NotNull String fileName) {
        super();
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Must precede the next statement: getFileName reads this field, so swapping the order
        // would pass null as the MMKV id.
        this.fileName = fileName;
        // Mode 2 is multi-process mode, as the check message below records, so other processes
        // opening the same id share the data.
        MMKV mmkvWithID = MMKV.mmkvWithID(getFileName(), 2);
        // Fails at construction if MMKV returns no instance, so the field is set only to a
        // non-null value.
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)");
        this.mmkv = mmkvWithID;
    }

    @Override
    @NotNull
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public boolean containsKey(@NotNull String key) {
        // Every method checks its key this way first, so a null key throws instead of reaching
        // MMKV.
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        return mmkv != null && mmkv.containsKey(key);
    }

    @Override
    public boolean getBoolean(@NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        // defaultValue is returned by MMKV when the key is absent; the local copy of the field is
        // what the null test and the call both use.
        return mmkv != null ? mmkv.getBoolean(key, defaultValue) : false;
    }

    @Override
    public float getFloat(@NotNull String key, float defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return 0.0f;
        }
        return mmkv.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(@NotNull String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return 0;
        }
        return mmkv.getInt(key, defaultValue);
    }

    @Override
    public long getLong(@NotNull String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return 0L;
        }
        return mmkv.getLong(key, defaultValue);
    }

    @Override
    @Nullable
    public <T extends Parcelable> T getParcelable(@NotNull String key, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return null;
        }
        return mmkv.decodeParcelable(key, clazz);
    }

    @Override
    @Nullable
    public String getString(@NotNull String key, @Nullable String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return null;
        }
        // A null defaultValue is passed through unchanged, so callers must handle a null result.
        return mmkv.getString(key, defaultValue);
    }

    @Override
    @Nullable
    public Set<String> getStringSet(@NotNull String key, @Nullable Set<String> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return null;
        }
        // The stored set is returned as MMKV gives it; callers should not assume it is a fresh
        // copy.
        return mmkv.getStringSet(key, defaultValue);
    }

    @Override
    public void putBoolean(@NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putBoolean(key, value);
    }

    @Override
    public void putFloat(@NotNull String key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putFloat(key, value);
    }

    @Override
    public void putInt(@NotNull String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putInt(key, value);
    }

    @Override
    public void putLong(@NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putLong(key, value);
    }

    @Override
    public void putParcelable(@NotNull String key, @Nullable Parcelable value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        // Parcelables are written with encode rather than a put method, pairing with
        // decodeParcelable in getParcelable.
        mmkv.encode(key, value);
    }

    @Override
    public void putString(@NotNull String key, @Nullable String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putString(key, value);
    }

    @Override
    public void putStringSet(@NotNull String key, @Nullable Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        mmkv.putStringSet(key, value);
    }

    @Override
    public void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        if (mmkv == null) {
            return;
        }
        // Only the one key is removed; other keys in the same file are untouched.
        mmkv.remove(key);
    }
}
