/*
 * Keeps the user's personal identity certification in a process-wide LiveData cache and offers
 * calls to fetch, create and check it. getCertification returns the cached record or fetches one,
 * then posts it to the LiveData. createOrUpdateCertification submits an ID card and then
 * force-refreshes through getCertification. checkPersonVerified reads the status derived from the
 * cache to decide whether a per-game server check is needed.
 */
package com.selvavia.shell.certification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.extension.id
import com.selvavia.core.extension.mirrorId
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.CreateCertificationRequest
import com.selvavia.shell.data.CreateCertificationResponse
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PersonCertification
import com.selvavia.shell.data.peekError

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object PersonalCertificationRepository {

    const val BASE_DOWNLOAD_SERVICE_URL = "https://download.app.example"
    const val BASE_DOWNLOAD_SERVICE_URL_DEV = "https://dev-download.app.example"

    private const val PARAM_GAME_ID = "game_id"
    private const val PARAM_TOKEN = "Token"
    private const val PARAM_DEVICE = "Device"

    const val PERSONAL_CERTIFICATION_STATUS_NOT_CERTIFICATED = "未实名"
    const val PERSONAL_CERTIFICATION_STATUS_TEENAGER = "未成年人"
    private const val PERSONAL_CERTIFICATION_STATUS_ADULT = "成年人"

    /**
     * Written only through postValue in getCertification; certification is the read-only view used
     * by the status getter and the cache check.
     */
    private val personalCertification = MutableLiveData<PersonCertification>()
    val certification: LiveData<PersonCertification> = personalCertification
    var disposable: Disposable? = null
    /**
     * Built once on first use, so the host read from EnvHelper at that moment stays fixed for the
     * process; only createOrUpdateCertification uses this client.
     */
    private val timeOutApiService: ApiService by lazy {
        val timeOutOKHttpClient =
            EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
                .specificTimeOutOkHttpClick()
        Retrofit.Builder()
            .baseUrl(EnvHelper.getHost())
            .client(timeOutOKHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * 检查个人实名状态
     */
    fun checkPersonVerified(game: Game): Flow<String> = flow {
        // Derived from the cache only; if getCertification has never succeeded this is
        // not-certificated, so the server is asked.
        val personalCertificationStatus = PersonalCertificationRepository.personalCertificationStatus
        var status = "adult" // 默认状态为成年

        if (personalCertificationStatus != PERSONAL_CERTIFICATION_STATUS_ADULT) {
            // 用户不是已实名的成年人时,查询该游戏的实名信息
            val requestBody = mapOf(PARAM_GAME_ID to (if (game.isGameMirrored) game.mirrorId else game.id))
            val entryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
            val apiService = entryPoint.apiService()
            val certificationStatusResponse = apiService.checkCertification(requestBody.toRequestBody(), App.appVersion, App.channel)
            // && binds tighter than ||, giving three cases: a VA game with vaHint "launch" adopts
            // the status only when it is "minor", a VA game with vaHint "download" always adopts
            // it, and a non-VA game adopts it when downloadHint is true. Example: a non-VA game
            // with downloadHint false emits "adult" even for an uncertified user.
            if (game.isVaGame && certificationStatusResponse.vaHint == "launch" && certificationStatusResponse.status == "minor" ||
                game.isVaGame && certificationStatusResponse.vaHint == "download" ||
                !game.isVaGame && certificationStatusResponse.downloadHint
            ) {
                status = certificationStatusResponse.status
            }
        }
        emit(status)
    }

    val personalCertificationStatus: String
        get() {
            // A certificated record maps to teenager or adult by idCard.minor; a null cache or
            // certificated false gives not-certificated.
            val s: String = if (this.certification.value != null && this.certification.value!!.certificated) {
                if (this.certification.value!!.idCard!!.minor) {
                    PERSONAL_CERTIFICATION_STATUS_TEENAGER
                } else {
                    PERSONAL_CERTIFICATION_STATUS_ADULT
                }
            } else {
                PERSONAL_CERTIFICATION_STATUS_NOT_CERTIFICATED
            }
            return s
        }

    fun createOrUpdateCertification(
        idCard: String,
        name: String,
    ): Single<Pair<String, PersonCertification>> {
        val request = CreateCertificationRequest(
            CreateCertificationRequest.IdCard(
                idCard,
                name
            )
        )
        // The forced refetch runs only after the create call succeeds, so the pair carries the
        // fresh record; an error from either call ends the Single.
        return timeOutApiService.createOrUpdateCertification(request).flatMap { response: CreateCertificationResponse ->
            getCertification(true).map { it ->
                response.verificationSystem to it
            }
        }
    }

    fun getCertification(isForce: Boolean = false): Single<PersonCertification> {
        val cacheCertification = certification.value
        // isForce skips a cached record; with nothing cached the network is used anyway.
        return if (!isForce && cacheCertification != null) {
            Single.just(cacheCertification)
        } else {
            val header = mutableMapOf<String, String>(PARAM_DEVICE to App.deviceID)
            val localToken = TokenRepository.getLocalToken()
            // Device is always sent; Token only when a local token exists.
            if (localToken.isNotEmpty()) {
                header[PARAM_TOKEN] = localToken
            }
            val entryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
            val apiService = entryPoint.apiService()
            apiService.getCertification(header, App.appVersion, App.channel).map {
                // An empty id marks the user as not certificated.
                PersonCertification(it.id.isNotEmpty(), it)
            }.onErrorResumeNext {
                // Code 404001 is treated as no record and succeeds with an uncertified value;
                // other errors pass through.
                if (it.peekError().code == 404001) {
                    Single.just(PersonCertification(false))
                } else {
                    Single.error(it)
                }
            }.doOnSuccess {
                // postValue delivers later on the main thread, so certification.value read right
                // after success may still hold the previous record.
                personalCertification.postValue(it)
            }
        }
    }

}
