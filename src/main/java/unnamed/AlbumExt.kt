package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Copies this image file into the shared picture album as [fileName] (under [relativePath], or
 * Pictures when null) and returns the new item's Uri, or null when the album refused it.
 */
fun File.copyToAlbum(context: Context, fileName: String, relativePath: String?): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath ?: Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    val out = resolver.openOutputStream(uri) ?: return null
    out.use { inputStream().use { input -> input.copyTo(it) } }
    return uri
}
