/*
 * Wraps the API service's real-name certification endpoints as RxJava Singles and caches the most
 * recently fetched ID card. Each request sends a Device header, plus a Token header when the token
 * is non-empty. createOrUpdateCertification posts the card and then chains getCertification, whose
 * success stores the result in personalIdCard. getPersonalCertificationStatus reads only that
 * cache, so it reports not-certified until a getCertification call has succeeded.
 */
package com.welmerel.certification

import android.app.Application
import androidx.annotation.Keep
import com.selvavia.shell.data.PersonCertCheckGameResult
import com.network.ApiService
import com.network.di.NetWorkModule
import com.network.utils.peekError
import com.belrofen.sdk.data.CreateCertificationResponse
import com.belrofen.sdk.data.PersonCertification
import io.reactivex.Single
import java.util.Locale

@Keep
class PersonalCertificationRepository(
    val mApplication: Application,
    val mApiService: ApiService = NetWorkModule.provideRetrofit(mApplication)
) {
    /**
     * Written only by getCertification's doOnSuccess, and null until the first successful fetch.
     */
    private var personalIdCard: PersonCertification.IdCard? = null

    fun checkCertification(
        deviceId: String,
        token: String,
        gameId: String,
        version: String,
        channel: String,
        card: PersonCertification.IdCard? = null
    ): Single<String> {
        // A known card with a non-empty id that is not flagged minor returns adult with no
        // request; a null, empty or minor card still asks the server.
        if (card != null && card.id.isNotEmpty() && !card.minor) {
            return Single.just(PERSON_CERTIFICATION_STATUS_ADULT)
        }
        // Serialized by the toRequestBody extension into the JSON body {"game_id": gameId}.
        val gameIds = hashMapOf<String, String>()
        gameIds["game_id"] = gameId
        val headers = mutableMapOf<String, String>()
        // An empty token leaves the Token header out entirely, while Device is sent on every call.
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId
        return mApiService
            .checkCertification(headers, gameIds.toRequestBody(), version, channel)
            .map { result: PersonCertCheckGameResult ->
                if (result.vaHint == "launch") {
                    // 需要实名
                    if (card != null && card.minor) {
                        PERSON_CERTIFICATION_STATUS_MINOR
                    } else {
                        PERSON_CERTIFICATION_STATUS_NONE
                    }
                } else {
                    PERSON_CERTIFICATION_STATUS_ADULT
                }
            }.onErrorReturn {
                PERSON_CERTIFICATION_STATUS_ADULT
            }
    }

    /**
     * 创建实名认证
     * @param deviceId deviceId
     * @param token Token
     * @param nameText 姓名
     * @param idText 身份证 id
     */
    fun createOrUpdateCertification(
        deviceId: String,
        token: String,
        nameText: String,
        idText: String,
        version: String,
        channel: String
    ): Single<Pair<String, PersonCertification.IdCard>> {
        val map = hashMapOf<String, Any>()
        // Locale.ROOT keeps the upper-casing of letters in the id the same whatever the device
        // locale is.
        map["id_card"] = PersonCertification.IdCard(
            id = idText.uppercase(Locale.ROOT),
            name = nameText
        )
        val headers = mutableMapOf<String, String>()
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId

        // After the write succeeds, the record is fetched again so the cache is refreshed and the
        // caller gets the server's card paired with the create response's verification system; a
        // failure in either step fails the whole Single.
        return mApiService.createOrUpdateCertification(headers, map.toRequestBody())
            .flatMap { response: CreateCertificationResponse ->
                getCertification(deviceId, token, version, channel).map { it1 ->
                    response.getVerificationSystem() to it1
                }
            }
    }

    fun getCertification(
        deviceId: String,
        token: String,
        version: String,
        channel: String
    ): Single<PersonCertification.IdCard> {
        val headers = mutableMapOf<String, String>()
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId
        return mApiService.getCertification(
            headers,
            version,
            channel
        ).onErrorResumeNext {
            // No certification on record yet: fall back to an empty card
            if (it.peekError().code == 404001) {
                Single.just(
                    PersonCertification.IdCard(
                        id = "",
                        name = ""
                    )
                )
            } else {
                Single.error(it)
            }
        }.doOnSuccess {
            personalIdCard = it
        }
    }


    /**
     * A synchronous cache read: a null card or an empty id gives not-certified, and otherwise the
     * minor flag picks teenager or adult.
     */
    fun getPersonalCertificationStatus(): String {
        val idCard = this.personalIdCard
        return if (idCard == null || idCard.id.isEmpty()) {
            PERSONAL_CERTIFICATION_STATUS_NOT_CERTIFICATED
        } else {
            if (idCard.minor) {
                PERSONAL_CERTIFICATION_STATUS_TEENAGER
            } else {
                PERSONAL_CERTIFICATION_STATUS_ADULT
            }
        }
    }

    /**
     * There are two label sets: PERSONAL_ values come from the cached card, and PERSON_ values are
     * the results of checkCertification.
     */
    companion object {
        const val PERSONAL_CERTIFICATION_STATUS_ADULT = "成年人"
        const val PERSONAL_CERTIFICATION_STATUS_TEENAGER = "未成年人"
        const val PERSONAL_CERTIFICATION_STATUS_NOT_CERTIFICATED = "未实名"

        const val PERSON_CERTIFICATION_STATUS_ADULT = "adult"
        const val PERSON_CERTIFICATION_STATUS_MINOR = "minor"
        const val PERSON_CERTIFICATION_STATUS_NONE = "none"

        const val WebURL = "https://cdn.example/misc/card-guide.html"
    }
}
