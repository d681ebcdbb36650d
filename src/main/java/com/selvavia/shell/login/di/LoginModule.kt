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
import e.h_2
import e.i_2
import e.m.e_2
import e.m.f.i.b

@h_2
@e_2(b::class)
object LoginModule {
    /**
     * This supplies SMSCodeRemoteDataSource, which both the bind-mobile and send-code repositories
     * depend on.
     */
    @i_2
    fun provideLoginRemoteDataSource(
        apiService: ApiService
    ): SMSCodeRemoteDataSource {
        return SMSCodeRemoteDataSource(apiService)
    }


    /**
     * The return type is the concrete class, so this supplies WeChatRemoteDataSource and not the
     * WeChatDataSource interface it implements.
     */
    @i_2
    fun provideWeChatRemoteDataSource(
        apiService: ApiService
    ): WeChatRemoteDataSource {
        return WeChatRemoteDataSource(apiService)
    }

    @i_2
    fun provideQQRemoteDataSource(
        apiService: ApiService
    ): QQRemoteDataSource {
        return QQRemoteDataSource(apiService)
    }

    @i_2
    fun provideRegisterRemoteDataSource(
        apiService: ApiService
    ): RegisterRemoteDataSource {
        return RegisterRemoteDataSource(apiService)
    }

    /**
     * Nickname input goes through the register source.
     */
    @i_2
    fun provideInputNicknameRepository(
        remoteDataSource: RegisterRemoteDataSource
    ): InputNicknameRepository {
        return InputNicknameRepository(remoteDataSource)
    }

    /**
     * Mobile binding is built on the SMS code source, not on MobileRemoteDataSource.
     */
    @i_2
    fun provideBindMobileRepository(
        remoteDataSource: SMSCodeRemoteDataSource
    ): BindMobileRepository {
        return BindMobileRepository(remoteDataSource)
    }

    /**
     * The three sources are passed by position in the order SMS code, WeChat, QQ, so this order
     * must match SendSMSCodeRepository's constructor.
     */
    @i_2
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

    @i_2
    fun provideAvatarRemoteDataSource(
        apiService: ApiService
    ): AvatarRemoteDataSource {
        return AvatarRemoteDataSource(apiService)
    }

    @i_2
    fun provideUploadAvatarRepository(
        remoteDataSource: AvatarRemoteDataSource
    ): UploadAvatarRepository {
        return UploadAvatarRepository(remoteDataSource)
    }

    @i_2
    fun provideMobileRemoteDataSource(
        apiService: ApiService
    ): MobileRemoteDataSource {
        return MobileRemoteDataSource(apiService)
    }

    @i_2
    fun provideEditMobileRepository(
        mobileRemoteDataSource: MobileRemoteDataSource
    ): EditMobileRepository {
        return EditMobileRepository(mobileRemoteDataSource)
    }

    /**
     * This takes the same WeChat and QQ source types that SendSMSCodeRepository takes.
     */
    @i_2
    fun provideAccountSecurityRepository(
        weChatRemoteDataSource: WeChatRemoteDataSource,
        qqRemoteDataSource: QQRemoteDataSource
    ): AccountSecurityRepository {
        return AccountSecurityRepository(
            weChatRemoteDataSource,
            qqRemoteDataSource
        )
    }

    @i_2
    fun provideUserRemoteDataSource(
        apiService: ApiService
    ): UserRemoteDataSource {
        return UserRemoteDataSource(apiService)
    }

    /**
     * UserRepository needs the avatar source as well as the user source.
     */
    @i_2
    fun provideUserRepository(
        remoteDataSource: UserRemoteDataSource,
        avatarRemoteDataSource: AvatarRemoteDataSource
    ): UserRepository {
        return UserRepository(remoteDataSource, avatarRemoteDataSource)
    }
}
