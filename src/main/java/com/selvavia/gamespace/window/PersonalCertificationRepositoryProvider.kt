/*
 * Supplies a PersonalCertificationRepository on demand, building a new instance from the
 * application context on each call.
 */
package com.selvavia.gamespace.window

import com.welmerel.certification.PersonalCertificationRepository
import com.belrofen.sdk.VirtualSdkApp

/**
 * 个人认证仓库提供者
 *
 * 实现函数类接口，提供PersonalCertificationRepository实例
 */
internal object PersonalCertificationRepositoryProvider : () -> PersonalCertificationRepository {
    override fun invoke(): PersonalCertificationRepository {
        // 获取基于应用上下文的认证仓库实例
        return PersonalCertificationRepository(VirtualSdkApp.application)
    }
}
