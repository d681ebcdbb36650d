/*
 * Gets storage permission if needed, opens the system image picker, and reports the result over
 * RxBus before closing. The picker result, a denied request and a cancelled explanation dialog
 * each end in finishActivity, which posts ACTION_FEEDBACK_PICK_IMAGE with the picked Uri or null.
 * When the user has chosen not to be asked again, the permission settings screen opens instead and
 * nothing is posted there.
 */
package com.selvavia.shell.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.selvavia.core.common.utils.PermissionHelper
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

private const val REQUEST_ACTION_PICK = 1

class FileChooseResultActivity : Activity() {

    /**
     * Kept so that onDestroy can dismiss it if it is still showing.
     */
    private var dialog: Dialog? = null

    private fun finishActivity(uri: Uri? = null) {
        // Subscribers get null when the pick was cancelled or permission was refused.
        RxBus.post(RxEvent(RxEvent.Type.ACTION_FEEDBACK_PICK_IMAGE, uri))

        finish()
    }

    /**
     * 开启 Activity 选择图片
     */
    private fun startImagePick() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_ACTION_PICK)
    }

    /**
     * Neither requestCode nor resultCode is checked, so a cancelled pick posts a null Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finishActivity(data?.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            startImagePick()
        } else {
            // Shows an explanation first; only confirming it triggers the system request for read
            // and write external storage.
            dialog = PermissionHelper.showDialogBeforeRequestingStorageDialog(
                this, confirmCallback = {
                    XXPermissions.with(this)
                        .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request(object : OnPermissionCallback {
                            override fun onDenied(
                                permissions: MutableList<String>, doNotAskAgain: Boolean
                            ) {
                                // Sends the user to the permission settings; this activity stays
                                // open and posts no result in this branch.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(
                                        this@FileChooseResultActivity, permissions
                                    )
                                } else {
                                    finishActivity()
                                }
                            }

                            override fun onGranted(
                                permissions: MutableList<String>, allGranted: Boolean
                            ) {
                                // Starts the picker whenever onGranted fires, whatever the value
                                // of allGranted.
                                startImagePick()
                            }
                        })
                }, cancelCallback = {
                    finishActivity()
                })

        }
    }

    override fun onDestroy() {
        // Dismisses a dialog that is still showing, for example when the activity is destroyed
        // before it is answered.
        if (this.dialog?.isShowing == true) {
            this.dialog?.dismiss()
        }
        super.onDestroy()
    }
}
