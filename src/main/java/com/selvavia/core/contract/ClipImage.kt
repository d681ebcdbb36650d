/*
 * Runs an external crop activity on an image as an activity-result contract. createIntent turns
 * the input's file path into a FileProvider Uri and creates an empty temp JPEG as the crop output.
 * It grants read and write access on both Uris to every activity that resolves the intent, and
 * asks for a square 256x256 JPEG. The output path is kept in currentPhotoPath for parseResult, so
 * createIntent must run first on the same instance.
 */
package com.selvavia.core.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ClipImage(private val context: Context) :
    ActivityResultContract<ClipImage.ClipImageData?, File?>() {

    /**
     * Absolute path of the output file from the latest createImageFile call. It is shared by
     * createIntent and parseResult and is never cleared.
     */
    private var currentPhotoPath: String? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then falls back to the system temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts random digits between the prefix and the .jpg suffix, so two calls
        // within the same second still give distinct files.
        return File.createTempFile("JPEG_${timeStamp}_",".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    override fun createIntent(context: Context, input: ClipImageData?): Intent {
        // input must be non-null and its Uri path must name a file under a path the FileProvider
        // with the package-name authority covers, otherwise getUriForFile throws.
        val sourceUri = FileProvider.getUriForFile(
            context,
            context.packageName,
            File(input!!.uri.path!!)
        )
        // Creating the output file here is also what sets currentPhotoPath for parseResult.
        val clipUri = FileProvider.getUriForFile(
            context,
            context.packageName,
            createImageFile()
        )
        val intent = Intent(INTENT_CROP_IMAGE)
        // 授予读权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // 授予写权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(sourceUri, input.type)
        // 发送裁剪信号
        intent.putExtra(INTENT_CROP, INTENT_CROP_TRUE)
        // 设置剪裁框宽高比例
        intent.putExtra(INTENT_ASPECT_X, 1)
        intent.putExtra(INTENT_ASPECT_Y, 1)
        // 宽
        intent.putExtra(INTENT_OUTPUT_X, 256)
        // 高
        intent.putExtra(INTENT_OUTPUT_Y, 256)
        // With return-data false, the result is read from the EXTRA_OUTPUT file rather than from
        // the result intent, which parseResult ignores.
        intent.putExtra(INTENT_RETURN_DATA, false)
        intent.putExtra(INTENT_NO_FACE_DETECTION, true)
        intent.putExtra(INTENT_SCALE, true)
        intent.putExtra(INTENT_SCALE_UP_IF_NEEDED, true)
        intent.putExtra(INTENT_OUTPUT_FORMAT, Bitmap.CompressFormat.JPEG.toString())
        // 返回路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, clipUri)
        // The intent flags only grant access to the data Uri for the receiving activity; the
        // output Uri sits in an extra, so both Uris are granted explicitly to each package.
        grantUriPermission(intent, sourceUri)
        grantUriPermission(intent, clipUri)
        return intent
    }

    /**
     * On RESULT_OK, returns the pre-created output file. On any other code, deletes it and returns
     * null. Also returns null if createIntent never ran.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        currentPhotoPath?.run {
            val file = File(this)
            return if (resultCode == Activity.RESULT_OK) {
                file
            } else {
                file.delete()
                null
            }
        }
        return null
    }

    /**
     * 当前支持所有授权
     */
    private fun grantUriPermission(
        intent: Intent,
        uri: Uri,
    ) {
        // MATCH_DEFAULT_ONLY limits the grants to activities that accept the default category, the
        // ones an implicit start of this intent can reach.
        val resolvedIntentActivities = context
            .packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolvedIntentInfo in resolvedIntentActivities) {
            val packageName = resolvedIntentInfo.activityInfo.packageName
            // Each resolving package gets both read and write access; a package matched by several
            // activities just repeats the same grant.
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * createIntent reads uri's path as a local file path, and type becomes the crop intent's MIME
     * type.
     */
    data class ClipImageData(
        val uri: Uri,
        val type: String,
    )

    companion object {

        private const val INTENT_CROP = "crop"

        private const val INTENT_CROP_TRUE = "true"

        /**
         * The action and the extra keys below are plain strings that a crop activity handling this
         * action must recognise; none are checked here.
         */
        private const val INTENT_CROP_IMAGE = "com.android.camera.action.CROP"

        private const val INTENT_ASPECT_X = "aspectX"

        private const val INTENT_ASPECT_Y = "aspectY"

        private const val INTENT_RETURN_DATA = "return-data"

        private const val INTENT_OUTPUT_X = "outputX"

        private const val INTENT_OUTPUT_Y = "outputY"

        private const val INTENT_NO_FACE_DETECTION = "noFaceDetection"

        private const val INTENT_SCALE = "scale"

        private const val INTENT_SCALE_UP_IF_NEEDED = "scaleUpIfNeeded"

        private const val INTENT_OUTPUT_FORMAT = "outputFormat"

    }

}
