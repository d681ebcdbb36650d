/*
 * Contract for uploading an avatar image file and receiving its Url as a flow.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.Url

import java.io.File

import kotlinx.coroutines.flow.Flow

interface AvatarDataSource {

    /** 上传头像 */
    suspend fun uploadAvatar(file: File): Flow<Url>
}
