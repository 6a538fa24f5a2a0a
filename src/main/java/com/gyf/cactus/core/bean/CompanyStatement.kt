/*
 * A titled statement; both fields are nullable strings starting as null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CompanyStatement: Parcelable {

    var title: String? = null
    var statement: String? = null
}
