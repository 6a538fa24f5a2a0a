/*
 * Holds one course question record; the four user audit fields are typed Any, so readers must
 * check their type before use.
 */
package cn.evvitra.ad.inland.util

data class CourseQuestion(
	val bgImg: String,
	val courseId: String,
	val createDate: String,
	val createUser: Any,
	val createUserId: Any,
	val id: String,
	val parsing: String,
	val sort: Int,
	val title: String,
	val updateDate: String,
	val updateUser: Any,
	val updateUserId: Any,
	val isFalge: Boolean = false
)
