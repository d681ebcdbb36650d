/*
 * Checks and requests storage and phone-state permissions, shows a confirmation dialog before the
 * storage request, and opens system settings screens. The public checkStoragePermissionWithDialog
 * unwraps the context to an activity and calls back at once when both storage permissions are
 * held; otherwise it shows the dialog. The dialog's confirm button runs the private overload,
 * which requests the permissions through rxpermissions2 and calls MetaUtil.getGid before calling
 * back. toPermissionSetting and toInstallPermissionSetting pick a settings screen by API level and
 * fall back to the general settings page.
 */
package com.selvavia.core.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.gh.deviceid.DeviceIdCallback
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.certification.PersonalCertificationRepository
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.JvmStatic

object PermissionHelper {

    // Android 8.0之后需要外部安装权限
    const val INSTALL_PERMISSION_CODE: Int = 100

    /**
     * 请求读写本地存储权限，没有被允许则先展示弹窗再进行申请
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun checkStoragePermissionWithDialog(context: Context, callback: () -> Unit) {
        var realContext: Context = context
        // Hilt wraps fragment contexts in FragmentContextWrapper, possibly nested, and peeling
        // them reaches the hosting activity. Any context that is not an AppCompatActivity ends the
        // call with no callback and no dialog.
        while (realContext is ViewComponentManager.FragmentContextWrapper) {
            realContext = realContext.baseContext
        }
        if (realContext !is AppCompatActivity) {
            return
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            // Both permissions must be granted. Otherwise, the dialog's confirm button calls
            // checkStoragePermissionWithDialog with an AppCompatActivity, which resolves to the
            // private FragmentActivity overload as the more specific match, and that overload does
            // the actual request.
            callback()
        } else {
            // 展示权限申请弹窗
            showDialogBeforeRequestingStorageDialog(realContext, callback)
        }
    }

    /**
     * 判断本地读写权限
     */
    @JvmStatic
    fun checkStoragePermission(context: Context): Boolean {
        // This returns false at the first permission not granted, so true needs both.
        val promissionArr = listOf<String>(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )
        for (p: String in promissionArr) {
            val perm: Int = ContextCompat.checkSelfPermission(context, p)
            if (perm != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun checkStoragePermission(context: Context, hasPermission: () -> Unit) {
        // When the permissions are not granted nothing happens, and hasPermission is not called.
        if (PermissionHelper.checkStoragePermission(context)) {
            hasPermission.invoke()
        }
    }

    @JvmStatic
    fun requestReadPhoneStateAndStoragePermissionFromStartUp(context: Context) {
        // Any other context returns without requesting anything or posting the event.
        if (context !is FragmentActivity) {
            return
        }
        val rxPermissions = com.tbruyelle.rxpermissions2.c_2(context)
        var count = 0
        val resultMap: HashMap<String, Boolean> = hashMapOf(
            Manifest.permission.READ_PHONE_STATE to false,
            Manifest.permission.READ_EXTERNAL_STORAGE to false,
            Manifest.permission.WRITE_EXTERNAL_STORAGE to false
        )
        try {
            rxPermissions.r(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                // count rises once per emitted result. The home-launch event is posted once, when
                // the second result arrives, and later results do not post it again.
                count++
                resultMap[it.a] = it.b
                if (count == 2) {
                    RxBus.post(RxEvent.Type.ACTION_READY_TO_LAUNCH_HOME)
                }
            }
        } catch (e: Throwable) {
            // Exceptions thrown while setting up the request are only printed.
            e.printStackTrace()
        }
    }

    /**
     * 申请读写本地存储权限前，展示dialog
     */
    private fun showDialogBeforeRequestingStorageDialog(context: AppCompatActivity, callback: () -> Unit): Dialog {
        // 显示确认是否要授权的dialog
        return showDialogBeforeRequestingStorageDialog(
            context = context,
            confirmCallback = {
                checkStoragePermissionWithDialog(context, callback)
            }
        )
    }

    /**
     * 进入系统应用详情
     *
     */
    private fun toApplicationInfo(activity: Activity) {
        val intent = Intent()
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The package URI points the details screen at this app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * 系统设置
     *
     */
    private fun toSystemConfig(activity: Activity) {
        try {
            // A failure to open settings is only printed.
            val intent = Intent(Settings.ACTION_SETTINGS)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 安装权限设置
     *
     */
    fun toInstallPermissionSetting(activity: Activity) {
        // Before API 26 there is no per-app unknown-sources screen, so the general settings page
        // opens instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            toSystemConfig(activity)
        } else {
            val uri = Uri.fromParts("package", activity.packageName, null)
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
            // The result returns to the activity's onActivityResult with INSTALL_PERMISSION_CODE
            // as the request code.
            activity.startActivityForResult(intent, INSTALL_PERMISSION_CODE)
        }
    }

    fun toPermissionSetting(activity: Activity) {
        // Up to API 22 permissions are granted at install, so general settings is shown. From API
        // 23 the app's details page opens, with general settings as the fallback if starting it
        // throws.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            toSystemConfig(activity)
        } else {
            try {
                toApplicationInfo(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                toSystemConfig(activity)
            }
        }
    }

    /**
     * 显示确认是否要授权的dialog
     */
    fun showDialogBeforeRequestingStorageDialog(
        context: Context,
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ): Dialog {
        val title = "权限申请"
        val message = "云帆向您申请授权开启设备的『存储』访问权限，开启后将可用于游戏下载、图片保存和上传等功能；拒绝将无法正常使用部分功能"
        val positiveText = "去授权"
        val negativeText = "放弃"
        // Confirm and cancel callbacks pass straight through, and cancel may be null. The title is
        // enlarged to 20 and tapping the hint text opens a web page explaining the permissions.
        // The Dialog is returned so the caller can dismiss it.
        val checkDialog = DialogHelper.showDialog(
            context,
            title,
            message,
            positiveText,
            negativeText,
            confirmClickCallback = confirmCallback,
            cancelClickCallback = cancelCallback,
            extraConfig = DialogHelper.Config("查看权限应用场景"),
            uiModificationCallback = {
                it.titleTv.textSize = 20F
                val hintTv = it.hintTv
                hintTv.setOnClickListener {
                    IntentUtils.toWeb(context, "https://static.example/misc/app-permissions.html","应用权限说明")
                }
            }
        )
        return checkDialog
    }

    /**
     * 申请读写本地存储权限
     */
    private fun checkStoragePermissionWithDialog(
        activity: FragmentActivity,
        callback: () -> Unit
    ) {
        try {
            // This uses the same request helper as the startup path, here for the two storage
            // permissions.
            val rxPermissions = com.tbruyelle.rxpermissions2.c_2(activity)
            rxPermissions.s(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                // When b is true, callback runs whether getGid fails or succeeds. On success it
                // also starts getCertification and calls back without waiting for it.
                if (it.b) {
                    MetaUtil.getGid(object : DeviceIdCallback {
                        override fun onFailure(message: String?) {
                            callback.invoke()
                        }

                        override fun onSuccess(gid: String?) {
                            PersonalCertificationRepository.getCertification()
                                .compose(applySingleSchedulers())
                                .subscribe(
                                    { certification ->

                                    },
                                    {

                                    }
                                )
                            callback.invoke()
                        }
                    })
                    // Returning here skips the settings branch below.
                    return@subscribe
                }
                // When c is false, the app's details settings page opens so the user can change
                // the permission there. In that case callback is not called.
                if (!it.c) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                }
            }
        } catch (e: Throwable) {
            // Exceptions while setting up the request are printed, and the callback is not run.
            e.printStackTrace()
        }

    }

}
