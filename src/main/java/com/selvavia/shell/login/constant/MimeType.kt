/*
 * MIME type strings for images: any image subtype, and JPEG.
 */
package com.selvavia.shell.login.constant

object MimeType {

    const val IMAGE_UNSPECIFIED = "image/*"
    const val IMAGE_JPEG = "image/jpeg"

}
