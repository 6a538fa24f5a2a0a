/*
 * Holds one course entry tied to a car type: its icon, link, description, sort and type numbers,
 * and who created and last updated it. Equality, hashing and copy come from the data class, but
 * the text form is overridden.
 */
package cn.evvitra.ad.inland.util

/**
 * Fields typed Any, such as carTypeName and the user fields, accept any value and print through
 * that value's own toString.
 */
data class CarCourse(
    val carTypeId: String,
    val carTypeName: Any,
    val courseIcon: String,
    val courseUrl: String,
    val createDate: String,
    val createUser: Any,
    val createUserId: Any,
    val describe: String,
    val id: String,
    val name: String,
    val sort: Int,
    val type: Int,
    val updateDate: String,
    val updateUser: Any,
    val updateUserId: Any
) {
    // The text form is labelled "Record"
    override fun toString(): String =
        "Record(carTypeId=$carTypeId, carTypeName=$carTypeName, courseIcon=$courseIcon, courseUrl=$courseUrl" +
            ", createDate=$createDate, createUser=$createUser, createUserId=$createUserId, describe=$describe, id=$id" +
            ", name=$name, sort=$sort, type=$type, updateDate=$updateDate, updateUser=$updateUser" +
            ", updateUserId=$updateUserId)"
}
