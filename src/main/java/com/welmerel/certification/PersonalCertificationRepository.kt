package com.welmerel.certification

import android.app.Application
import androidx.annotation.Keep
import com.selvavia.shell.data.PersonCertCheckGameResult
import com.network.ApiService
import com.network.di.NetWorkModule
import com.network.utils.peekError
import com.belrofen.sdk.data.CreateCertificationResponse
import com.belrofen.sdk.data.PersonCertification
import h.a.k0
import java.util.Locale

@Keep
class PersonalCertificationRepository(
    val mApplication: Application,
    val mApiService: ApiService = NetWorkModule.provideRetrofit(mApplication)
) {
    private var personalIdCard: PersonCertification.IdCard? = null

    fun checkCertification(
        deviceId: String,
        token: String,
        gameId: String,
        version: String,
        channel: String,
        card: PersonCertification.IdCard? = null
    ): k0<String> {
        if (card != null && card.id.isNotEmpty() && !card.minor) {
            return k0.q0(PERSON_CERTIFICATION_STATUS_ADULT)
        }
        val gameIds = hashMapOf<String, String>()
        gameIds["game_id"] = gameId
        val headers = mutableMapOf<String, String>()
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId
        return mApiService
            .checkCertification(headers, gameIds.toRequestBody(), version, channel)
            .s0 { result: PersonCertCheckGameResult ->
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
            }.K0 {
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
    ): k0<Pair<String, PersonCertification.IdCard>> {
        val map = hashMapOf<String, Any>()
        map["id_card"] = PersonCertification.IdCard(
            id = idText.uppercase(Locale.ROOT),
            name = nameText
        )
        val headers = mutableMapOf<String, String>()
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId

        return mApiService.createOrUpdateCertification(headers, map.toRequestBody())
            .a0 { response: CreateCertificationResponse ->
                getCertification(deviceId, token, version, channel).s0 { it1 ->
                    response.getVerificationSystem() to it1
                }
            }
    }

    fun getCertification(
        deviceId: String,
        token: String,
        version: String,
        channel: String
    ): k0<PersonCertification.IdCard> {
        val headers = mutableMapOf<String, String>()
        if (token.isNotEmpty()) {
            headers["Token"] = token
        }
        headers["Device"] = deviceId
        return mApiService.getCertification(
            headers,
            version,
            channel
        ).J0 {
            // No certification on record yet: fall back to an empty card
            if (peekError(it).code == 404001) {
                k0.q0(
                    PersonCertification.IdCard(
                        id = "",
                        name = ""
                    )
                )
            } else {
                k0.X(it)
            }
        }.U {
            personalIdCard = it
        }
    }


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
