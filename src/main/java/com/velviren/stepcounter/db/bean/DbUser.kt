/*
 * Stored ObjectBox entity holding a user id, indexed for lookups, and two token strings; id 0 lets
 * ObjectBox assign the key on put.
 */
package com.velviren.stepcounter.db.bean

import android.os.Parcelable

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class DbUser : Parcelable {
    @Id
    var id: Long = 0
    @Index
    var userId: Int = 0
    var appToken: String = ""
    var token: String = ""
}
