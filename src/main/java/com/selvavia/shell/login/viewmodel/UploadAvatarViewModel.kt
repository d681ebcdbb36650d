/*
 * Handles the avatar step of login: a picked file is held locally, uploaded through the repository
 * on confirm, and the returned icon string is saved to the shared store before the flow moves to
 * nickname input. A stored icon wins over a picked file.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.repository.UploadAvatarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class UploadAvatarViewModel @Inject constructor(private val repository: UploadAvatarRepository) :
    LoginViewModel.LoginSubViewModel() {

    private var _icon: File? = null

    /**
     * Computed once on first use; a WeChat id outranks QQ, which outranks SMS.
     */
    private val loginType by lazy {
        if (!store.wechatLoginId.isNullOrEmpty()) {
            // 采用微信登录
            "微信"
        } else if (!store.qqLoginId.isNullOrEmpty()) {
            "QQ"
        } else {
            // 采用短信登录
            "短信验证码"
        }
    }

    /**
     * Stored icon string first, else the picked file.
     */
    val icon get() = store.icon ?: _icon

    /**
     * Opens at the upload step when the store already holds an icon.
     */
    fun initStep() {
        if (store.icon != null) {
            submitStep(LoginStep.UPLOAD_AVATAR)
        } else {
            submitStep(LoginStep.READY)
        }
    }

    fun submitIcon(file: File) {
        // 只设置 _icon，不直接提交到后台
        _icon = file
        // Clearing the stored icon makes uploadAvatar upload this file instead of reusing the old
        // icon.
        store.icon = null
        submitStep(LoginStep.UPLOAD_AVATAR)
    }

    fun uploadAvatar() {
        // 如果已经有头像了，直接完成
        val existingIcon = store.icon
        if (existingIcon != null) {
            notifySuccess(existingIcon)
            return
        }

        // 否则上传新头像
        val file = _icon ?: return
        // Failures are logged; a success emits the new icon string.
        viewModelScope.launch {
            repository.uploadAvatar(file)
                .flowOn(Dispatchers.IO)
                .withParentLoading()
                .withCatchError {
                    logRegisterLogin("确定头像", loginType, false, it.message)
                }
                .collectLatest {
                    notifySuccess(it.value)
                }
        }
    }

    private fun notifySuccess(icon: String) {
        logRegisterLogin("确定头像", loginType, true, "")
        store.icon = icon
        submitState(LoginState.INPUT_NICKNAME)
    }

}
