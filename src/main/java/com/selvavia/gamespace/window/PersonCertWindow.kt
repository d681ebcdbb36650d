/*
 * Ties the real-name certification floating windows to the game activity's lifecycle. On ON_CREATE
 * it subscribes to GameWindowManager.personCertResult and, for each result string, either
 * dismisses both floats, shows the teenage window or shows the uncertified window. Pause hides the
 * two floats by their tags, and resume shows only the one named by
 * GameWindowManager.certDialogType. Destroy dismisses both floats. The show, hide and release
 * calls all build their tags through VAFloatingViewCertAlertHelper from the same activity, so they
 * all address the same pair of floats.
 */
package com.selvavia.gamespace.window

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.shell.core.common.utils.VAFloatingViewCertAlertHelper
import com.selvavia.shell.data.QueryDataWrapper
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonCertWindow(
    private val gameActivityProxy: GameActivityProxy
) : LifecycleEventObserver {

    enum class CertType {
        UN_CERT,
        TEENAGE,
    }

    /**
     * Only these four events are handled; ON_START and ON_STOP fall to the empty branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> initData()
            Lifecycle.Event.ON_RESUME -> showWindow()
            Lifecycle.Event.ON_PAUSE -> hideWindow()
            Lifecycle.Event.ON_DESTROY -> releaseWindow()
            else -> {
            }
        }
    }

    private fun initData() {
        // The proxy is passed as the owner of this observation, and any string other than the
        // three below is ignored.
        GameWindowManager.personCertResult.observe(gameActivityProxy) {
            when (it) {
                "adult" -> {
                    // An adult result dismisses both floats outright instead of only hiding them
                    // as pause does.
                    releaseWindow()
                }
                "minor" -> {
                    // When the teen modify layout is already up, no request is made and the cached
                    // mDataIDCard is passed as it stands.
                    if (!GameWindowManager.isShowTeenModifyLayout()) {
                        // Fetch the certification afresh before showing the teen window
                        val user = QueryDataWrapper.queryGid(gameActivityProxy.activity)
                        val token = GameApplicationHolder.clientStartParams.token
                        val channel = QueryDataWrapper.queryChannel(gameActivityProxy.activity)
                        val version = QueryDataWrapper.queryAppVersion(gameActivityProxy.activity)
                        // The request runs on the IO scheduler and its result is handled on the
                        // main thread, where the floats are shown.
                        GameWindowManager.mPersonalCertificationRepository.getCertification(user, token, version, channel)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The card is cached so that the other minor branches, including
                                // the error path below, can pass the last fetched card.
                                GameWindowManager.mDataIDCard = it
                                VAFloatingViewCertAlertHelper.showPersonalTeenWindow(
                                    gameActivityProxy.activity, it
                                )
                            }, {
                                // A failed request falls back to the uncertified window, passing
                                // whatever card an earlier fetch cached.
                                VAFloatingViewCertAlertHelper.showPersonalNoCertWindow(
                                    gameActivityProxy.activity, true, GameWindowManager.mDataIDCard
                                )
                            })
                    } else {
                        VAFloatingViewCertAlertHelper.showPersonalNoCertWindow(
                            gameActivityProxy.activity, true, GameWindowManager.mDataIDCard
                        )
                    }
                    // This is logged in both branches and runs before the asynchronous request
                    // completes.
                    GameWindowManager.logTeenageCertNeed()
                }
                "none" -> {
                    VAFloatingViewCertAlertHelper.showPersonalNoCertWindow(
                        gameActivityProxy.activity
                    )
                }
            }
        }
    }

    private fun hideWindow() {
        // This only hides the floats without dismissing them, so showWindow can reveal them again
        // on resume.
        FloatManager.visible(
            false, VAFloatingViewCertAlertHelper.tagUncert(gameActivityProxy.activity)
        )
        FloatManager.visible(
            false, VAFloatingViewCertAlertHelper.tagTeenage(gameActivityProxy.activity)
        )
    }

    private fun releaseWindow() {
        EasyFloat.dismissAppFloat(VAFloatingViewCertAlertHelper.tagUncert(gameActivityProxy.activity), true)
        EasyFloat.dismissAppFloat(VAFloatingViewCertAlertHelper.tagTeenage(gameActivityProxy.activity), true)
    }

    private fun showWindow() {
        // Only one float is restored, chosen by certDialogType; any other value leaves both
        // hidden.
        when (GameWindowManager.certDialogType) {
            CertType.TEENAGE -> {
                FloatManager.visible(
                    true, VAFloatingViewCertAlertHelper.tagTeenage(gameActivityProxy.activity)
                )
            }
            CertType.UN_CERT -> {
                FloatManager.visible(
                    true, VAFloatingViewCertAlertHelper.tagUncert(gameActivityProxy.activity)
                )
            }
            else -> {}
        }
    }

}
