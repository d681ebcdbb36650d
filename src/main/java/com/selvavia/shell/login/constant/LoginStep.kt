/*
 * Login flow stages: ready, code sent, code resent, avatar upload.
 */
package com.selvavia.shell.login.constant

enum class LoginStep {
    /** 就绪 */
    READY,

    /** 已发送验证码 */
    RECEIVE_SMS_CODE,

    /** 重新发送验证码 */
    RESEND_SMS_CODE,

    UPLOAD_AVATAR
}
