/*
 * A parcelable page of articles with its size and total; the setters are private, so outside code
 * can only read these fields.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PageArticle : Parcelable {
 var records: List<Article>? = null
  private set
 var size: Int? = null
  private set
 var total: Int? = null
  private set
}
