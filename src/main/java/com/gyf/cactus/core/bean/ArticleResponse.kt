/*
 * Groups article lists, a paged article set and one user article into one response; every field
 * starts null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ArticleResponse: Parcelable {

    var weatherArticle : List<Article>? =null
    var nonPayArticle : List<Article>? =null
    var pageArticle : PageArticle? =null
    var userArticle : Article? =null

}
