/*
 * Wraps an image pick as an activity-result contract: createIntent opens the MediaStore image
 * picker limited to the given MIME type. parseResult then queries the picked content Uri's DATA
 * column through the constructor's context and returns that stored path parsed as a Uri.
 */
package com.selvavia.core.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks an image and returns the file path of the chosen image as a Uri.
 */
class ChooseImage(private val context: Context) : ActivityResultContract<String?, Uri?>() {

    override fun createIntent(context: Context, input: String?): Intent {
        // setDataAndType resets the data to the same external images Uri and adds the type; a null
        // input leaves the type null.
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input)
    }

    /**
     * resultCode is never checked. A missing intent or data, a null cursor, an empty cursor, a
     * missing column or a null path all end in null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        intent?.data?.let { data ->
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            context
                .contentResolver
                .query(data, projection, null, null, null)
                ?.run {
                    var path: String? = null
                    if (moveToFirst()) {
                        val columnIndex = getColumnIndex(projection[0])
                        if (columnIndex != -1) {
                            path = getString(columnIndex)
                        }
                    }
                    // The cursor is closed before the early return below, so returning a path does
                    // not skip the close.
                    close()
                    path?.let {
                        return Uri.parse(it)
                    }
                }
        }
        return null
    }

}
