/*
 * A rule item with a title, icon and remark, all nullable strings.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CompanyGoldenRule: Parcelable {

    var title: String? = null
    var icon: String? = null
    var remark: String? = null

}
