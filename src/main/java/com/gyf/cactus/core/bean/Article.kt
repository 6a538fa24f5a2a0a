/*
 * Holds one article's cover image, titles, content, web link and id, each nullable and starting as
 * null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Article: Parcelable {

    val coverImage:String? = null
    val subTitle:String? = null
    val mainTitle:String? = null
    val content:String? = null
    val h5Link:String? = null
    val id:Int? = null

}
