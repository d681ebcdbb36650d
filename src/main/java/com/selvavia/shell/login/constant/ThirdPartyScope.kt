/*
 * Authorization scope strings requested from QQ and WeChat at login.
 */
package com.selvavia.shell.login.constant

object ThirdPartyScope {

    const val QQ_SCOPE = "all"
    const val WECHAT_SCOPE = "snsapi_userinfo"

}
