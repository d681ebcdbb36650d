/*
 * Uploads an avatar file to the API as a multipart JPEG under the icon type and exposes the
 * returned Url as a flow.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Url
import com.selvavia.shell.login.constant.MimeType
import com.selvavia.shell.login.constant.Parameter.PARAM_FILE
import com.selvavia.shell.login.constant.Parameter.PARAM_ICON

import javax.inject.Inject

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AvatarRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : AvatarDataSource {

    override suspend fun uploadAvatar(file: File): Flow<Url> {
        return request {
            // The body is labelled image/jpeg whatever the file's real format.
            val fileBody = file.asRequestBody(MimeType.IMAGE_JPEG.toMediaTypeOrNull())
            // The form field is named file and carries the local file name.
            val filePart = MultipartBody.Part.createFormData(PARAM_FILE, file.name, fileBody)
            // await suspends until the Rx call yields the Url, and any error there is thrown
            // inside the request block.
            val url = apiService.uploadImage(PARAM_ICON, filePart).await()
            emit(url)
        }.flow
    }

}
