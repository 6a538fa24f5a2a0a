/*
 * Identifies the vendor system by reading properties through a getprop process on each lookup, and
 * caches the detected name and version in two fields. check probes the MIUI, EMUI, OPPO, VIVO and
 * Smartisan properties in that order. It then tests Build.DISPLAY for Flyme and otherwise falls
 * back to the upper-cased manufacturer. The is* helpers each run check again against one constant,
 * while getName and getVersion run it only when their cached value is null.
 */
package cn.evvitra.ad.inland.util

import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * 系统版本适配
 */
object RomDetector {
    private const val TAG = "Rom"

    const val ROM_MIUI = "MIUI"
    const val ROM_EMUI = "EMUI"
    const val ROM_FLYME = "FLYME"
    const val ROM_OPPO = "OPPO"
    const val ROM_SMARTISAN = "SMARTISAN"
    const val ROM_VIVO = "VIVO"
    const val ROM_QIKU = "QIKU"

    private const val PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val PROP_EMUI_VERSION = "ro.build.version.emui"
    private const val PROP_OPPO_VERSION = "ro.build.version.opporom"
    private const val PROP_SMARTISAN_VERSION = "ro.smartisan.version"
    private const val PROP_VIVO_VERSION = "ro.vivo.os.version"

    private var romName: String? = null
    private var versionName: String? = null

    /**
     * Returns whether the detected name equals rom. The first non-empty property wins, so on a
     * device with ro.build.version.emui set, check(ROM_MIUI) records EMUI and returns false.
     */
    fun check(rom: String): Boolean {

        if (romName != null) {
            romName = rom
        }

        versionName = getProp(PROP_MIUI_VERSION_NAME)
        if (!TextUtils.isEmpty(versionName)) {
            romName = ROM_MIUI
            return romName == rom
        }

        versionName = getProp(PROP_EMUI_VERSION)
        if (!TextUtils.isEmpty(versionName)) {
            romName = ROM_EMUI
            return romName == rom
        }

        versionName = getProp(PROP_OPPO_VERSION)
        if (!TextUtils.isEmpty(versionName)) {
            romName = ROM_OPPO
            return romName == rom
        }

        versionName = getProp(PROP_VIVO_VERSION)
        if (!TextUtils.isEmpty(versionName)) {
            romName = ROM_VIVO
            return romName == rom
        }

        versionName = getProp(PROP_SMARTISAN_VERSION)
        if (!TextUtils.isEmpty(versionName)) {
            romName = ROM_SMARTISAN
            return romName == rom
        }

        // Reached only when none of the five properties is set; versionName keeps Build.DISPLAY
        // only for Flyme and becomes "unknown" otherwise.
        versionName = Build.DISPLAY
        if (versionName?.uppercase(Locale.getDefault())!!.contains(ROM_FLYME)) {
            romName = ROM_FLYME
        } else {
            versionName = "unknown"
            // Locale.ROOT makes the upper-casing independent of the user's locale.
            romName = Build.MANUFACTURER.uppercase(Locale.ROOT)
        }
        return romName == rom
    }

    fun getName(): String? {
        if (romName == null) {
            // Called only to fill the cache; the empty argument affects only the return value,
            // which is ignored.
            check("")
        }
        return romName
    }

    fun getVersion(): String? {
        if (versionName == null) {
            check("")
        }
        return versionName
    }

    /**
     * Returns the first line the getprop process prints, or null on IOException; check treats null
     * and an empty line alike as unset.
     */
    fun getProp(name: String): String? {
        var reader: BufferedReader? = null
        return try {
            val p = Runtime.getRuntime().exec("getprop $name")
            reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val line = reader.readLine()
            reader.close()
            line
        } catch (ex: IOException) {
            Log.e(TAG, "Unable to read prop $name", ex)
            null
        } finally {
            try {
                reader?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    fun isEmui(): Boolean {
        return check(ROM_EMUI)
    }

    fun isMiui(): Boolean {
        return check(ROM_MIUI)
    }

    fun isVivo(): Boolean {
        return check(ROM_VIVO)
    }

    fun isOppo(): Boolean {
        return check(ROM_OPPO)
    }

    fun isFlyme(): Boolean {
        return check(ROM_FLYME)
    }

    fun is360(): Boolean {
        // No property branch sets either value, so these match only through the manufacturer
        // fallback.
        return check(ROM_QIKU) || check("360")
    }

    fun isSmartisan(): Boolean {
        return check(ROM_SMARTISAN)
    }
}
