/*
 * String keys for login-flow request parameters and fields. They cover the upload file part, the
 * avatar icon and its audit state, names, mobile and device, the verification code and flow ids,
 * and third-party login tokens.
 */
package com.selvavia.shell.login.constant

object Parameter {

    const val PARAM_FILE = "file"

    const val PARAM_ICON = "icon"
    const val PARAM_ICON_AUDIT = "icon_audit"
    const val PARAM_ICON_AUDIT_VALUE_PENDING = "pending"

    const val PARAM_NAME = "name"
    const val PARAM_NICKNAME = "nick_name"

    const val PARAM_MOBILE = "mobile"
    const val PARAM_DEVICE = "device"

    const val PARAM_CODE = "code"
    const val PARAM_LOGIN_ID = "login_id"
    const val PARAM_MODIFY_ID = "modify_id"
    const val PARAM_REGISTER_ID = "register_id"

    const val PARAM_ACCESS_TOKEN = "access_token"
    const val PARAM_QQ_LOGIN_ID = "qq_login_id"
    const val PARAM_WECHAT_LOGIN_ID = "wechat_login_id"

}
