/*
 * Keeps the signed-in user's token in memory and mirrors it as JSON in shared preferences under
 * the key "token". The available LiveData tells observers whether a token exists at all. Callers
 * restore the token with init, store new ones through save or saveSingle, and remove it with clear
 * or logout. requireTokenSingle and the requireToken extensions make a Single or Flow fail with
 * code 401001 before it runs when there is no token. refreshTokenSync trades the stored refresh
 * token for a new token and saves it.
 */
package com.selvavia.core.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.data.Error
import com.selvavia.shell.data.ErrorException
import com.selvavia.shell.data.Token
import com.selvavia.shell.datatrack.DataTrackProvider
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize
import okhttp3.ResponseBody
import io.reactivex.SingleSource
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

object TokenRepository {
    /**
     * Parcelable data passed to the login screen; each getter returns "-" in place of a null
     * field, so readers never see null.
     */
    @Parcelize
    class ToLoginData(
        val source: String,
        private val _gameId: String? = null,
        private val _gameName: String? = null,
        private val _gameType: String? = null,
        private val _articleId: String? = null,
        private val _nameSuffix: String? = null,
        private val _nameTag: String? = null,
    ) : Parcelable {
        val gameId: String
            get() = _gameId ?: DEFAULT_VALUE
        val gameName: String
            get() = _gameName ?: DEFAULT_VALUE
        val gameType: String
            get() = _gameType ?: DEFAULT_VALUE
        val articleId: String
            get() = _articleId ?: DEFAULT_VALUE
        val nameSuffix: String
            get() = _nameSuffix ?: DEFAULT_VALUE
        val nameTag: String
            get() = _nameTag ?: DEFAULT_VALUE

        companion object {
            private const val DEFAULT_VALUE = "-"
        }
    }

    /**
     * 用户是否登录
     */
    val available = MutableLiveData(false)

    // 仅在有无 Token 发生变化时通知 available
    var token: Token? = null
        /**
         * Posts only when the token goes between null and non-null: replacing token A with token B
         * gives old=false and now=false, so nothing is posted. postValue lets this run on any
         * thread, but observers see the change later.
         */
        private set(value) {
            val old = field == null
            val now = value == null
            field = value
            if (old && !now) {
                available.postValue(true)
            } else if (!old && now) {
                available.postValue(false)
            }
        }

    /**
     * An empty stored string, as clear writes it, leaves the in-memory token unchanged; the
     * current token is returned either way.
     */
    fun init(): Token? {
        val s = SPUtils.getString("token")
        if (s.isNotEmpty()) {
            token = GsonUtils.fromJson(s, Token::class.java)
            "token缓存数据：$s"
        }
        return token
    }

    /**
     * 存储Token
     */
    fun save(token: Token, isRegister: Boolean = false): Flow<Token> = flow {
        emit(saveSingle(token, isRegister).await())
    }

    /**
     * The work runs on each subscription, not when this is called, so a Single that is never
     * subscribed stores nothing. The registration time is recorded in epoch milliseconds.
     */
    fun saveSingle(token: Token, isRegister: Boolean = false): Single<Token> {
        return Single.create {
            this.token = token
            SPUtils.setString(
                "token",
                GsonUtils.toJson(token)
            )
            if (isRegister) {
                DataTrackProvider.userRegisterTime = Date().time
            }
            it.onSuccess(token)
        }
    }

    /**
     * The early return keeps ProfileRepository.logout from running when there is no token. Setting
     * token to null posts false before the stored copy is blanked.
     */
    fun clear() {
        if (token == null) return
        ProfileRepository.logout()
        token = null
        SPUtils.setString("token", "")
    }

    /**
     * Returns "" when there is no token or it has no access token value.
     */
    fun getLocalToken(): String {
        return token?.accessToken?.value ?: ""
    }

    fun requireToken(): Flow<Token> = flow {
        emit(requireTokenSingle().await())
    }

    /**
     * The token is read when the Single is subscribed, so a token saved after this call but before
     * subscription still counts.
     */
    fun requireTokenSingle(): Single<Token> {
        return Single.create {
            val t = token
            if (t != null) {
                it.onSuccess(t)
            } else {
                it.onError(
                    ErrorException(
                        Error(
                            code = 401001
                        )
                    )
                )
            }
        }
    }

    /**
     * Reads the LiveData, which can lag behind token because the setter uses postValue.
     */
    fun isUserLogin(): Boolean {
        return available.value ?: false
    }

    fun showRequireLoginDialog(
        context: Context,
        toLoginData: ToLoginData? = null,
        title: String = "提示",
        content: String = "需要登录后才能访问",
        cancelText: String = "退出",
        confirmText: String = "登录",
        confirmCallback: (() -> Unit)? = { IntentUtils.toLogin(context, toLoginData) },
        cancelCallback: (() -> Unit)? = { GlobalActivityLifecycleObserver.backToHome() }
    ) {
        GlobalActivityLifecycleObserver.safeShowDialogFragment {
            DialogHelper.showDialog(
                context,
                title,
                content,
                confirmText = confirmText,
                cancelText = cancelText,
                confirmClickCallback = confirmCallback,
                cancelClickCallback = cancelCallback,
                canceledOnTouchOutside = false
            )
        }
    }

    /**
     * Resolves the service through the Hilt entry point each time it is accessed.
     */
    private val apiService
        get() = EntryPointAccessors.fromApplication(
            App.app,
            SingletonEntryPoint::class.java
        ).apiService()

    @SuppressLint("CheckResult")
    fun logout(callback: (() -> Unit)? = null) {
        // With no token, apiLogout returns null and no request is made. clear and the callback run
        // on the main thread only after the server succeeds; a failed request keeps the token.
        apiLogout()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                clear()
                callback?.invoke()
            }, {
            })
    }

    private fun apiLogout(): Single<ResponseBody>? {
        return token?.let { apiService.logout() }
    }

    /**
     * Blocks the calling thread. It returns null when there is no token or the request or save
     * throws; otherwise the new token is stored before it is returned.
     */
    fun refreshTokenSync(): Token? {
        return try {
            apiRefreshToken()?.flatMap {
                saveSingle(it)
            }?.blockingGet()
        } catch (e: Exception) {
            return null
        }
    }

    private fun apiRefreshToken(): Single<Token>? {
        return token?.let {
            apiService.refreshToken(mapOf("refresh_token" to it.refreshToken.value).toRequestBody())
        }
    }
}

/**
 * Subscribes to this source only after a token check passes; with no token it fails with 401001
 * without subscribing.
 */
fun <T> SingleSource<T>.requireToken(): SingleSource<T> {
    return TokenRepository.requireTokenSingle()
        .flatMap { this }
}

/**
 * The token check runs when the flow is collected; only then are this flow's values re-emitted.
 */
fun <T> Flow<T>.requireToken(): Flow<T> {
    return TokenRepository.requireToken().transform { emitAll(this@requireToken) }
}

/**
 * Stores each emitted token through saveSingle before passing it on.
 */
fun Flow<Token>.cacheToken(): Flow<Token> {
    return map {
        TokenRepository.saveSingle(it).await()
    }
}
