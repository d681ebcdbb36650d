/*
 * Triggers download validation in two ways: the companion wraps a chain creator or UI task in an
 * Event and publishes it on shared LiveData for observers, while an instance runs a chain's launch
 * inside its injected coroutine scope.
 */
package com.selvavia.core.download.domain

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.common.Event
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.download.validate.uitask.ValidateUiTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadValidateUseCase(
    private val coroutineScope: CoroutineScope,
) {

    companion object {
        /**
         * 开始下载验证的 LiveData
         */
        val startValidation: MutableLiveData<Event<ValidateChainCreator>> = MutableLiveData()

        /**
         * 显示下载验证的 UI 任务 LiveData
         */
        val showUiTaskAction: MutableLiveData<Event<ValidateUiTask>> = MutableLiveData()

        fun showUiTaskTask(validateUiTask: ValidateUiTask) {
            showUiTaskAction.value = Event(validateUiTask)
        }

        /**
         * 开始下载验证的启动函数
         */
        fun start(validateChainCreator: ValidateChainCreator) {
            // LiveData's setValue is allowed only on the main thread, so other threads use
            // postValue, which delivers later on the main thread and keeps only the latest pending
            // value.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startValidation.value = Event(validateChainCreator)
            } else {
                startValidation.postValue(Event(validateChainCreator))
            }
        }
    }

    /**
     * 在协程中运行下载验证链
     */
    fun start(validateChainCreator: ValidateChainCreator) {
        coroutineScope.launch {
            validateChainCreator.launch()
        }
    }

}
