package com.selvavia.core.networking

object ResponseCode {
    /**
     * Server codes below are the HTTP status followed by a three-digit subcode. For example,
     * 403007 is status 403 with subcode 007.
     */
    const val ok = 200
    // server error
    const val err400001 = 400001  // 参数有误
    const val err400003 = 400003  // 后端未实现该接口
    const val err401001 = 401001  // 未登录
    const val err403001 = 403001  // 操作过于频繁，请稍后再试
    const val err403003 = 403003  // 邀请码错误
    const val err403004 = 403004  // 用户被禁封
    const val err403005 = 403005  // 该账号为官方账号，不可进行该操作
    const val err403006 = 403006  // 该操作需要先验证手机号码
    const val err403007 = 403007  // 请更换超市账号进行合并
    const val err403008 = 403008  // 超市账号在官网存在信息，请更换绑定手机号
    const val err403009 = 403009  // 超市账号在官网存在信息，请更换绑定渠道
    const val err403010 = 403010  // 超市账号解绑后在官网存在账号信息，请更换解绑渠道
    const val err403013 = 403013  // 该渠道已经解绑
    const val err403014 = 403014  // 未关注公众号
    const val err403019 = 403019  // 解绑渠道不能为当前已绑定渠道
    const val err404001 = 404001  // 资源不存在
    // client error
    const val failure = 400100
}
