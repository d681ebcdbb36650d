package com.selvavia.gamespace.window

/**
 * 认证结果观察者
 *
 * 实现函数类接口，监听认证结果变化并更新LiveData
 */
internal object CertResultObserver : (String) -> Unit {
    /**
     * 接收认证结果并更新LiveData
     * @param it 认证结果字符串
     */
    override fun invoke(it: String) {
        // Each new result replaces the previous value; earlier results are not kept.
        GameWindowManager._personCertResult.value = it
    }
}
