package app.dallatra.com.bean

/**
 * Profile change sent to the user service; only the fields set are meant to change.
 */
class UpdateUserBody {
    var nickName: String? = null
    var avatar: String? = null
}
