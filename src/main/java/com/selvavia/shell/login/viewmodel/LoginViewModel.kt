/*
 * Holds the shared state of a multi-step login flow: the parent view model owns the current
 * LoginState, one mutable LoginStore of collected data and the launch data used for logging.
 * Nested LoginSubViewModel instances are bound to the parent through submitParentViewModel, then
 * read the store, change state, post their own LoginStep, raise loading events, toasts and logs
 * through it. submitStore must run before store or source is read, and a sub view model must be
 * bound before any parent-backed member is used, since both fields are lateinit.
 */
package com.selvavia.shell.login.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.common.Event
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.constant.LoginStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@dagger.hilt.android.lifecycle.HiltViewModel
class LoginViewModel @javax.inject.Inject constructor() : EventViewModel() {
    private val _state = MutableLiveData(LoginState.SEND_SMS_CODE)
    val state: LiveData<LoginState> = _state

    private val _showCancelDeleteAccountToastAction = MutableLiveData<Event<Int>>()
    val showCancelDeleteAccountToastAction: LiveData<Event<Int>> = _showCancelDeleteAccountToastAction

    fun reorderToSendSMSCode(): LoginStore {
        // clear resets every field except source and returns the same instance, so callers get the
        // shared store, not a copy.
        store.clear()
        reorderTo(LoginState.SEND_SMS_CODE)
        return store
    }

    fun reorderToUploadAvatar(): LoginStore {
        // Only avatar and name are reset; the mobile and ids collected earlier are kept.
        store.icon = null
        store.name = null
        reorderTo(LoginState.UPLOAD_AVATAR)
        return store
    }

    /**
     * 设置state不会进行顺序检测
     */
    private fun submitState(state: LoginState) {
        // Uses setValue, so this must be called on the main thread.
        _state.value = state
    }

    /**
     * 状态进入到目标状态
     */
    private fun reorderTo(state: LoginState) {
        // Only ordinals below 4 are moved: a state at ordinal n submits the state at n + 4, e.g.
        // ordinal 1 submits ordinal 5; any other state submits nothing.
        if (state.ordinal < 4) {
            submitState(LoginState.values()[state.ordinal + 4])
        }
    }

    abstract class LoginSubViewModel : EventViewModel() {
        private lateinit var parentViewModel: LoginViewModel
        /**
         * The flag makes the first bind win; later calls are ignored, so the sub view model stays
         * tied to its first parent.
         */
        private var hasParentViewModel = false

        fun submitParentViewModel(parentViewModel: LoginViewModel) {
            if (!hasParentViewModel) {
                this.parentViewModel = parentViewModel
                hasParentViewModel = true
            }
        }

        /**
         * Throws if read before a parent is bound or before that parent has received submitStore.
         */
        protected val store get() = parentViewModel.store

        /**
         * 设置state不会进行顺序检测
         */
        protected fun submitState(state: LoginState) {
            parentViewModel.submitState(state)
        }

        private val _step = MutableLiveData(LoginStep.READY)
        val step: LiveData<LoginStep> = _step

        protected fun submitStep(step: LoginStep) {
            // postValue allows calls from background threads; several posts before the main thread
            // runs may deliver only the last step.
            _step.postValue(step)
        }

        protected fun <T> Flow<T>.withParentLoading(): Flow<T> {
            // Loading is shown on collection start and hidden when the flow ends, including by
            // error or cancellation.
            return onStart {
                parentViewModel.sendEvent(LoadingEvent(true))
            }.onCompletion {
                parentViewModel.sendEvent(LoadingEvent(false))
            }
        }

        fun showDeleteAccountStateToast(@StringRes toastResId: Int) {
            parentViewModel.showCancelDeleteAccountToast(toastResId)
        }

        protected fun logRegisterLogin(step: String, type: String, isSuccess: Boolean, failReason: String) {
            parentViewModel.logRegisterLogin(step, type, isSuccess, failReason)
        }
    }

    /**
     * source is fixed at creation; the other fields are filled in as steps proceed and reset by
     * clear.
     */
    data class LoginStore(
        val source: String,
        var mobile: String? = null,
        var loginId: String? = null,
        var wechatLoginId: String? = null,
        var qqLoginId: String? = null,
        var registerId: String? = null,
        var icon: String? = null,
        var name: String? = null
    ) {
        fun clear(): LoginStore {
            mobile = null
            loginId = null
            registerId = null
            icon = null
            name = null
            wechatLoginId = null
            qqLoginId = null
            return this
        }
    }

    private lateinit var toLoginData: TokenRepository.ToLoginData

    private lateinit var store: LoginStore
    private var hasStore = false

    val source get() = store.source

    fun submitStore(toLoginData: TokenRepository.ToLoginData) {
        // The store is created only once, so data gathered earlier survives repeat calls;
        // toLoginData is replaced each time, so logs use the latest source while store.source
        // keeps the first.
        if (!hasStore) {
            store = LoginStore(toLoginData.source)
            hasStore = true
        }
        this.toLoginData = toLoginData
    }

    fun logRegisterLogin(step: String, type: String, isSuccess: Boolean, failReason: String) {
        LogUtils.logRegisterLogin(
            toLoginData.source, step, type, isSuccess, failReason,
            toLoginData.gameId, toLoginData.gameName, toLoginData.gameType,
            toLoginData.articleId, toLoginData.nameSuffix, toLoginData.nameTag
        )
    }

    private fun showCancelDeleteAccountToast(@StringRes toastResId: Int) {
        _showCancelDeleteAccountToastAction.postValue(Event(toastResId))
    }
}
