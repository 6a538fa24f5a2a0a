package com.velviren.core.constant

/**
 * 作用：验证码的种类
 */
enum class CodeType(val value:String) {
    CODE_LOGIN("1"),  //登录
    SAFE_VERIF("2"),  // 账号安全验证
    CHANGE_PHONE("3"),  // 修改手机号码
    CHANGE_LOGIN_PWD("4"),  // 修改登录密码
    RESET_TRA_PWD("5");  // 重置交易密码

}
