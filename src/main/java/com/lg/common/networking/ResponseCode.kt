/*
 * Named integer status codes to compare against response codes: ok is 200 and the others are
 * six-digit values. As const vals, they are inlined where used and can serve as when branches.
 */
package com.lg.common.networking

object ResponseCode {

    const val ok = 200

    const val tooLargeImageSize = 403009

    // 参数错误
    const val incorrectParams = 400001

    // 未登录
    const val userNotLogin = 401001

    // 微信授权失败
    const val failToRegister = 403001

    // 刷新凭证错误
    const val failToRefreshToken = 403008

    // 验证码错误
    const val failToVerifyCode = 403005

    // 昵称包含敏感词
    const val illegalNickname = 403006

    // 重复昵称
    const val repeatedNickname = 403007

    // 微信未授权授权
    const val wechatNotBind = 404001

    // 通用错误
    const val failure = 400100

    // 包含敏感词
    const val illegalAvatar = 403014
}
