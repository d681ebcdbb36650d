/*
 * Edits the signed-in user's profile and reloads it from the repository. changeProfile builds a
 * map holding only the changed fields and attaches an avatar, either an icon already set or one
 * uploaded from the chosen file. It then sends the update, reloads the profile and posts
 * FinishUiState. The file and icon fields hold the pending avatar choice, and at most one of them
 * is set at a time.
 */
package com.selvavia.shell.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.UserManager
import com.selvavia.shell.data.Profile
import com.selvavia.shell.login.repository.AccountRepository
import com.selvavia.shell.login.state.FinishUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    private val mRepository: UserRepository
) : BaseViewModel() {

    /**
     * Starts from UserManager.currentProfile(); requireProfile replaces it with a freshly loaded
     * profile.
     */
    private val _profile = MutableLiveData(UserManager.currentProfile())
    val profile: LiveData<Profile> = _profile

    private var file: File? = null
    private var icon: String? = null

    /**
     * Called after a successful upload, so a later retry sends the returned icon value instead of
     * uploading the file again.
     */
    private fun setIcon(icon: String) {
        this.file = null
        this.icon = icon
    }

    fun setFile(file: File) {
        this.file = file
        this.icon = null
    }

    /**
     * Needs profile.value to be non-null. If nothing changed and verify is false, an empty map is
     * still sent.
     */
    fun changeProfile(nickname: String, introduce: String, verify: Boolean) =
        viewModelScope.launch {
            flow<MutableMap<String, Any>> {
                AccountRepository.reset()
                val name = profile.value!!.name
                val currIntroduce = profile.value!!.introduce
                val update = mutableMapOf<String, Any>()
                // Example: a nickname equal to the current name leaves the "name" key out of the
                // map.
                if (nickname != name) {
                    update["name"] = nickname
                }
                if (introduce != currIntroduce) {
                    update["introduce"] = introduce
                }
                if (verify) {
                    update["icon_audit"] = "pending"
                }
                emit(update)
            }.let {
                // Local copies let the when branches smart-cast and fix which avatar path is used
                // for this call.
                val icon = icon
                val file = file
                // Attach the avatar: an already uploaded icon, or upload the chosen file first
                when {
                    icon != null -> it.map { update ->
                        update["icon"] = icon
                        return@map update
                    }

                    // zip waits for the upload response before passing the map on, so the update
                    // always carries the new icon value.
                    file != null -> it.zip(mRepository.uploadIcon(file)) { update, iconResp ->
                        setIcon(iconResp.value)
                        update["icon"] = iconResp.value
                        return@zip update
                    }

                    else -> it
                }
            }.transform {
                val id = profile.value!!.id
                emitAll(mRepository.updateProfile(id, it))
            }.map { AccountRepository.loadProfile(true) }
                .wrapFlow()
                .shareFlow()
                .collectLatest { postState(FinishUiState()) }
        }

    /**
     * Gives false while no profile is loaded, and treats a null introduce as an empty string.
     */
    fun isProfileChanged(inputNickName: String, inputIntroduce: String): Boolean {
        return profile.value?.let {
            it.name != inputNickName ||
                    it.introduce.orEmpty() != inputIntroduce ||
                    this.file != null ||
                    this.icon != null
        } ?: false
    }

    fun requireProfile() = viewModelScope.launch {
        flow { emit(AccountRepository.loadProfile(refresh = true)) }
            .flowOn(Dispatchers.IO)
            .shareFlow()
            .collectLatest { _profile.value = it }

    }
}
