/*
 * Holds the clean flow's shared state: pages push a CleanState through submitState and observe it
 * through stateLD, which starts at DEFAULT. It also keeps the entry source and a clean size.
 */
package com.selvavia.shell.apkclean

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.base.BaseViewModel
import com.selvavia.core.common.log.LogUtils
import javax.inject.Inject

class CleanWrapperViewModel @Inject constructor(app: Application) :
    BaseViewModel(app) {

    companion object {
        const val FROM_DIALOG = "弹窗"
        const val FROM_ME_PAGE = "我的-安装包清理"
    }

    var cleanSize: Long = 0L

    private val _stateLD = MutableLiveData(CleanState.DEFAULT)
    var stateLD: LiveData<CleanState> = _stateLD

    /**
     * The initializer bypasses the setter, so logging happens only on explicit assignments of
     * FROM_ME_PAGE, and again on every repeat.
     */
    var source: String = FROM_ME_PAGE
        set(value) {
            if (value == FROM_ME_PAGE) {
                LogUtils.logPackageCleanInto()
            }
            field = value
        }

    fun submitState(state: CleanState) {
        // postValue hands the value to the main thread later, and several posts made before
        // dispatch collapse into the last one.
        _stateLD.postValue(state)
    }


}
