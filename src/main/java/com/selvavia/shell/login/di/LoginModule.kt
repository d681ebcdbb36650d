/*
 * Hilt module that wires the login feature's objects in the activity-retained component. Every
 * remote data source is built directly from ApiService, and each repository is built from one or
 * more of those sources. Hilt matches parameters to providers by type, so the order of the
 * providers here does not matter. No provider has a scope annotation, so each injection point
 * calls its provider again and gets a fresh object.
 */
package com.selvavia.shell.login.di

import com.selvavia.shell.ApiService
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource
import com.selvavia.shell.login.datasource.MobileRemoteDataSource
import com.selvavia.shell.login.datasource.QQRemoteDataSource
import com.selvavia.shell.login.datasource.RegisterRemoteDataSource
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource
import com.selvavia.shell.login.datasource.UserRemoteDataSource
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource
import com.selvavia.shell.login.repository.AccountSecurityRepository
import com.selvavia.shell.login.repository.BindMobileRepository
import com.selvavia.shell.login.repository.EditMobileRepository
import com.selvavia.shell.login.repository.InputNicknameRepository
import com.selvavia.shell.login.repository.SendSMSCodeRepository
import com.selvavia.shell.login.repository.UploadAvatarRepository
import com.selvavia.shell.login.repository.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object LoginModule {
    /**
     * Despite the name, this returns SMSCodeRemoteDataSource, because Hilt binds by return type.
     * It is the provider that BindMobileRepository and SendSMSCodeRepository receive.
     */
    @Provides
    fun provideLoginRemoteDataSource(
        apiService: ApiService
    ): SMSCodeRemoteDataSource {
        return SMSCodeRemoteDataSource(apiService)
    }


    /**
     * The WeChat source is shared by SendSMSCodeRepository and AccountSecurityRepository.
     */
    @Provides
    fun provideWeChatRemoteDataSource(
        apiService: ApiService
    ): WeChatRemoteDataSource {
        return WeChatRemoteDataSource(apiService)
    }

    @Provides
    fun provideQQRemoteDataSource(
        apiService: ApiService
    ): QQRemoteDataSource {
        return QQRemoteDataSource(apiService)
    }

    @Provides
    fun provideRegisterRemoteDataSource(
        apiService: ApiService
    ): RegisterRemoteDataSource {
        return RegisterRemoteDataSource(apiService)
    }

    /**
     * Nickname input reuses RegisterRemoteDataSource rather than a source of its own.
     */
    @Provides
    fun provideInputNicknameRepository(
        remoteDataSource: RegisterRemoteDataSource
    ): InputNicknameRepository {
        return InputNicknameRepository(remoteDataSource)
    }

    @Provides
    fun provideBindMobileRepository(
        remoteDataSource: SMSCodeRemoteDataSource
    ): BindMobileRepository {
        return BindMobileRepository(remoteDataSource)
    }

    /**
     * Passes the SMS, WeChat and QQ sources positionally, in the order the repository constructor
     * expects them.
     */
    @Provides
    fun provideSendSMSCodeRepository(
        loginRemoteDataSource: SMSCodeRemoteDataSource,
        weChatRemoteDataSource: WeChatRemoteDataSource,
        qqRemoteDataSource: QQRemoteDataSource
    ): SendSMSCodeRepository {
        return SendSMSCodeRepository(
            loginRemoteDataSource,
            weChatRemoteDataSource,
            qqRemoteDataSource
        )
    }

    /**
     * The avatar source feeds both UploadAvatarRepository and UserRepository, and each gets its
     * own instance because this provider is unscoped.
     */
    @Provides
    fun provideAvatarRemoteDataSource(
        apiService: ApiService
    ): AvatarRemoteDataSource {
        return AvatarRemoteDataSource(apiService)
    }

    @Provides
    fun provideUploadAvatarRepository(
        remoteDataSource: AvatarRemoteDataSource
    ): UploadAvatarRepository {
        return UploadAvatarRepository(remoteDataSource)
    }

    @Provides
    fun provideMobileRemoteDataSource(
        apiService: ApiService
    ): MobileRemoteDataSource {
        return MobileRemoteDataSource(apiService)
    }

    @Provides
    fun provideEditMobileRepository(
        mobileRemoteDataSource: MobileRemoteDataSource
    ): EditMobileRepository {
        return EditMobileRepository(mobileRemoteDataSource)
    }

    /**
     * Account security depends only on the WeChat and QQ sources and not on the SMS source.
     */
    @Provides
    fun provideAccountSecurityRepository(
        weChatRemoteDataSource: WeChatRemoteDataSource,
        qqRemoteDataSource: QQRemoteDataSource
    ): AccountSecurityRepository {
        return AccountSecurityRepository(
            weChatRemoteDataSource,
            qqRemoteDataSource
        )
    }

    @Provides
    fun provideUserRemoteDataSource(
        apiService: ApiService
    ): UserRemoteDataSource {
        return UserRemoteDataSource(apiService)
    }

    /**
     * UserRepository combines the user and avatar sources, both resolved through the providers
     * above.
     */
    @Provides
    fun provideUserRepository(
        remoteDataSource: UserRemoteDataSource,
        avatarRemoteDataSource: AvatarRemoteDataSource
    ): UserRepository {
        return UserRepository(remoteDataSource, avatarRemoteDataSource)
    }
}
