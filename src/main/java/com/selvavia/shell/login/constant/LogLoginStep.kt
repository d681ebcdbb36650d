/*
 * Fixed Chinese text labels naming login and registration actions, such as tapping a third-party
 * icon or confirming a field.
 */
package com.selvavia.shell.login.constant

object LogLoginStep {

    const val CLICK_QQ_BUTTON = "点击QQ图标"
    const val CLICK_WECHAT_BUTTON = "点击微信图标"
    const val LOGIN = "登录"
    const val REGISTER = "注册"
    const val CONFIRM_MOBILE = "确定手机号"
    const val CONFIRM_AVATAR = "确定头像"
    const val CONFIRM_NICKNAME = "确定昵称"
    const val CONFIRM_SMS_CODE = "确定验证码"

}
