/*
 * Text labels for the login method: WeChat, QQ or SMS code.
 */
package com.selvavia.shell.login.constant

object LogLoginType {

    const val LOGIN_TYPE_WECHAT = "微信"
    const val LOGIN_TYPE_QQ = "QQ"
    const val LOGIN_TYPE_SMS_CODE = "短信验证码"

}
