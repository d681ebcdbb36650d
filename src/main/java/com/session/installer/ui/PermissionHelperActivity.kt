/*
 * Gates a callback behind both external storage permissions. checkStoragePermission runs the
 * callback at once when both are granted; otherwise it parks the callback in mPass and starts this
 * activity, which asks for both permissions. The activity then posts GRANTED or DENY to a
 * MutableLiveData that the companion holds behind a WeakReference. The companion observer obs
 * reacts to that value on the main thread, running and then clearing mPass on GRANTED. mPass and
 * permissionState are static, so all callers share them and the newest callback wins.
 */
package com.session.installer.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.lang.ref.WeakReference

internal class PermissionHelperActivity : Activity() {
    companion object {
        private const val REQUEST_CODE = 1001

        /**
         * Held weakly, so initLiveData recreates it, starting at PENDING, whenever it is absent or
         * has been collected.
         */
        var permissionState: WeakReference<MutableLiveData<Int>>? = null
        var mPass: (() -> Unit)? = null

        private const val PERMISSION_PENDING = -1
        private const val PERMISSION_DENY = 0
        private const val PERMISSION_GRANTED = 1

        /**
         * PENDING, including the value delivered when obs is registered on a fresh LiveData, and
         * DENY take no action; after DENY, mPass stays stored until the next
         * checkStoragePermission call replaces it.
         */
        val obs = Observer<Int>{status ->
            when(status) {
                PERMISSION_GRANTED -> {
                    mPass?.invoke()
                    // Clearing after the call makes the callback run at most once per grant.
                    mPass = null
                }
                PERMISSION_DENY -> {

                }
            }
        }

        private fun actCheckPermission(context: Context): Boolean {
            val read = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            val write = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            // Both permissions are required; if either is missing, the caller goes through the
            // request activity.
            return read && write
        }

        fun checkStoragePermission(context: Context, pass: () -> Unit) {
            // 已获得读写存储权限，可正常执行业务动作
            if(actCheckPermission(context)) {
                pass.invoke()
            } else {
                // 未获得存储权限，需要申请授权
                mPass = pass
                val intent = Intent().apply {
                    setClass(context, PermissionHelperActivity::class.java)
                }
                if(context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    private fun initLiveData() {
        if(permissionState == null || permissionState?.get() == null) {
            permissionState = WeakReference(MutableLiveData(PERMISSION_PENDING))
        }

        // 清理上一次遗留的数据收发问题
        permissionState?.get()?.removeObserver(obs)
        permissionState?.get()?.observeForever(obs)
    }


    private fun postDenyPermissions() {
        initLiveData()
        // postValue hands the value to the main thread later, so obs can run after finish has
        // already been called.
        permissionState?.get()?.postValue(PERMISSION_DENY)
        finish()
    }

    private fun postGrantedPermissions() {
        initLiveData()
        permissionState?.get()?.postValue(PERMISSION_GRANTED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(actCheckPermission(this)) {
            // 已获得权限，直接返回结果，不必弹框
            postGrantedPermissions()
        } else {
            // 没有授权，需要发起授权动作,在 onRequestPermissionsResult 回调中处理回调信息
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == REQUEST_CODE) {
            // An empty grantResults means the request was interrupted and is treated as denied.
            val permitted = grantResults.isNotEmpty() && grantResults.fold(true) { isPass, it -> isPass && (it == PackageManager.PERMISSION_GRANTED) }
            if(permitted) {
                // 授权成功
                postGrantedPermissions()
            } else {
                // 授权失败, 告知授权失败
                postDenyPermissions()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
