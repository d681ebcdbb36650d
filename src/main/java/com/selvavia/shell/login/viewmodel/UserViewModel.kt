/*
 * Saves user profile edits: changeProfile fetches the current profile, records only the name and
 * introduce values that differ from it, and adds the avatar URL. That URL is either one already
 * uploaded or the result of uploading a pending file. The change request then runs, and a
 * ChangeProfileEvent follows. submitIcon and submitIconUrl switch the avatar state between a local
 * file and an uploaded URL.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.requireToken
import com.selvavia.core.common.withProfile
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.shell.login.event.ChangeProfileEvent
import com.selvavia.shell.login.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class UserViewModel @Inject constructor(
    private val repository: UserRepository
) : EventViewModel() {

    /**
     * After submitIcon or submitIconUrl, at most one of these is non-null: a local file still to
     * upload, or a URL from an earlier upload.
     */
    private var icon: File? = null
    private var iconUrl: String? = null

    /**
     * Clearing the file after an upload means a later changeProfile reuses this URL instead of
     * uploading the same file again.
     */
    private fun submitIconUrl(url: String?) {
        this.icon = null
        this.iconUrl = url
    }

    fun changeProfile(nickname: String, introduce: String, iconAudit: Boolean) = viewModelScope.launch {
        val info = mutableMapOf<String, Any>()

        // The flow is cold, so info is filled only when it is collected, before the profile is
        // emitted to the avatar steps and the request below.
        var profileChangeFlow = flow {
            val profile = ProfileRepository.fetchProfileSingle().await()
            //修改昵称
            if (nickname != profile.name) {
                info[PARAMS_NAME] = nickname
            }

            //修改简介
            if (introduce != profile.introduce) {
                info[PARAMS_INTRODUCE] = introduce
            }

            if (iconAudit) {
                info[PARAMS_ICON_AUDIT] = PARAMS_ICON_AUDIT_VALUE
            }
            emit(profile)
        }
        //修改头像
        val url = iconUrl
        val avatar = icon
        if (url != null) {
            profileChangeFlow = profileChangeFlow.map {
                info[PARAMS_ICON] = url
                return@map it
            }
        } else {
            if (avatar != null) {
                // zip needs one value from each flow, so the change request starts only after both
                // the profile fetch and the upload have emitted.
                profileChangeFlow = profileChangeFlow.zip(repository.uploadAvatar(avatar)) { profile, newUrl ->
                    submitIconUrl(newUrl.value) //保存头像URL
                    info[PARAMS_ICON] = newUrl.value
                    return@zip profile
                }
            }
        }
        // Sends the accumulated field map with the fetched profile's id.
        profileChangeFlow.transform {
            emitAll(
                repository.changeProfile(
                    it.id,
                    info
                )
            )
        }.withProfile(true).requireToken().flowOn(Dispatchers.IO).withLoading().withCatchError()
            .collectLatest {
            sendEvent(ChangeProfileEvent())
        }
    }

    /**
     * Returns false when no profile is cached yet. A null introduce counts as "", so null against
     * an empty input is no change.
     */
    fun isChange(inputNickName: String, inputIntroduce: String): Boolean {
        val profile = ProfileRepository.value() ?: return false
        return if (profile.name != inputNickName ||
            profile.introduce.orEmpty() != inputIntroduce ||
            icon != null || iconUrl != null) {
            true
        } else {
            false
        }
    }


    fun requireProfile() = viewModelScope.launch {
        // Collecting only triggers the fetch; the result itself is not used here
        ProfileRepository.fetchProfile(true).requireToken().flowOn(Dispatchers.IO).withCatchError().collectLatest {

        }
    }

    fun submitIcon(file: File) {
        // Dropping the old URL makes the next changeProfile upload this file.
        this.icon = file
        this.iconUrl = null
    }

    companion object {
        const val PARAMS_NAME = "name"
        const val PARAMS_INTRODUCE = "introduce"
        const val PARAMS_ICON = "icon"
        const val PARAMS_ICON_AUDIT = "icon_audit"
        /**
         * Sent under icon_audit only when changeProfile is called with iconAudit true.
         */
        const val PARAMS_ICON_AUDIT_VALUE = "pending"
    }
}
