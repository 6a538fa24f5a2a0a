/*
 * Global resource lookups that need no Context argument: each helper resolves an id against the
 * application context held in CoreApp.CONTEXT. Colors and drawables go through ContextCompat;
 * dimensions, int arrays, strings and string arrays go through the cached Resources.
 */
package com.velviren.core.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velviren.core.CoreApp

/**
 * Lazy, so the first call reads CoreApp.CONTEXT; that context must be set before any helper here
 * runs, and later changes to it are not picked up.
 */
val sResources: Resources by lazy {
    CoreApp.CONTEXT.resources
}

@ColorInt
fun getKtxColor(@ColorRes res: Int): Int = ContextCompat.getColor(CoreApp.CONTEXT, res)

fun getKtxDimension(@DimenRes res: Int): Float = sResources.getDimension(res)

/**
 * Nullable because ContextCompat.getDrawable can return null for the id.
 */
fun getKtxDrawable(@DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(CoreApp.CONTEXT, res)

fun getKtxIntArray(@ArrayRes res: Int): IntArray = sResources.getIntArray(res)

fun getKtxString(@StringRes res: Int): String = sResources.getString(res)


fun getKtxStringArray(@ArrayRes res: Int): Array<String> = sResources.getStringArray(res)
