package com.selvavia.shell.login.constant

/**
 * The four REORDER_TO_ values mirror the first four states one to one.
 */
enum class LoginState {
    SEND_SMS_CODE,        // 发送短信验证码
    BIND_MOBILE,          // 绑定手机号
    UPLOAD_AVATAR,        // 设置头像
    INPUT_NICKNAME,       // 输入昵称

    REORDER_TO_SEND_SMS_CODE,   // 重排序到 发送短信验证码
    REORDER_TO_BIND_MOBILE,     // 重排序到 绑定手机号
    REORDER_TO_UPLOAD_AVATAR,   // 重排序到 设置头像
    REORDER_TO_INPUT_NICKNAME,  // 重排序到 输入昵称

    LOGIN_SUCCEED,        // 登录成功
    REGISTER_SUCCEED      // 注册成功
}
