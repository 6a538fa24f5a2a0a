/*
 * Wraps Android resource lookups for colors, dimensions, drawables, strings and string arrays,
 * each using AppContextHolder.app as the Context when none is given. @JvmOverloads gives Java
 * callers versions without the trailing context, and @JvmStatic lets Java call them on the class
 * directly. The getString variants pass their extra arguments to Resources.getString as format
 * arguments, so the string resource needs matching placeholders.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object ResourceUtils {
    @JvmOverloads
    @JvmStatic
    fun getColor(@ColorRes resID:Int,context: Context = AppContextHolder.app):Int{
        return ContextCompat.getColor(context,resID)
    }

    @JvmOverloads
    @JvmStatic
    fun getDimension(@DimenRes resID:Int,context: Context = AppContextHolder.app):Int{
        // Resources.getDimension returns the value already scaled to pixels, and toInt drops the
        // fraction, so 10.8 px becomes 10.
        return context.resources.getDimension(resID).toInt()
    }

    @JvmOverloads
    @JvmStatic
    fun getDrawable(@DrawableRes resID:Int,context: Context = AppContextHolder.app):Drawable?{
        return ContextCompat.getDrawable(context,resID)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(@StringRes resID:Int,context: Context = AppContextHolder.app): String {
        return context.resources.getString(resID)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(@StringRes resID:Int,strings: String?,context: Context = AppContextHolder.app): String {
        return context.resources.getString(resID,strings)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(@StringRes resID:Int,num: Int,context: Context = AppContextHolder.app): String {
        return context.resources.getString(resID,num)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(@StringRes resID:Int,vararg content: Any,context: Context = AppContextHolder.app): String {
        // The spread passes each element as its own format argument. Because context follows the
        // vararg, a Kotlin caller must pass it by name, or a Context given by position becomes
        // just another format argument.
        return context.resources.getString(resID,*content)
    }

    @JvmOverloads
    @JvmStatic
    fun getString(@StringRes resID:Int,one: String?,two: String?,three: String?,context: Context = AppContextHolder.app): String {
        return context.resources.getString(resID,one,two,three)
    }

    @JvmOverloads
    @JvmStatic
    fun getStringArray(@ArrayRes resID:Int,context: Context = AppContextHolder.app): Array<String> {
        return context.resources.getStringArray(resID)
    }
}
