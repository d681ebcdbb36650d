package com.welmerel.certification

import android.annotation.SuppressLint
import h.a.e1.b
import h.a.s0.d.a
import h.a.u0.c_2

class UseCasePersonCert(
    private val mRepository: PersonalCertificationRepository
) {
    var dispose: c_2? = null

    @SuppressLint("CheckResult")
    fun callCheckCertification(
        gameId: String,
        deviceId: String,
        token: String,
        version: String,
        channel: String,
        callback: (String) -> Unit
    ) {
        mRepository.checkCertification(deviceId, token, gameId, version, channel).c1(b.d())
            .H0(a.c()).a1({
                callback(it)
            }, {
                // errors are ignored
            })
    }
}
