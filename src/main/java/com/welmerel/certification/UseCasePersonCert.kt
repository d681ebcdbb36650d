/*
 * Runs the repository's certification check on the IO scheduler and hands the resulting status
 * string to callback on the Android main thread. No card is passed, so a server request is always
 * made, and an error invokes nothing.
 */
package com.welmerel.certification

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UseCasePersonCert(
    private val mRepository: PersonalCertificationRepository
) {
    var dispose: Disposable? = null

    @SuppressLint("CheckResult")
    fun callCheckCertification(
        gameId: String,
        deviceId: String,
        token: String,
        version: String,
        channel: String,
        callback: (String) -> Unit
    ) {
        mRepository.checkCertification(deviceId, token, gameId, version, channel).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                callback(it)
            }, {
                // errors are ignored
            })
    }
}
