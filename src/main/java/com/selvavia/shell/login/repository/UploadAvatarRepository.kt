/*
 * Implements AvatarDataSource by handing the avatar File to AvatarRemoteDataSource and returning
 * its Flow of Url. UserRepository forwards the same operation to the same remote source.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.Url
import com.selvavia.shell.login.datasource.AvatarDataSource
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UploadAvatarRepository @Inject constructor(
    private val avatarRemoteDataSource: AvatarRemoteDataSource
): AvatarDataSource {

    override suspend fun uploadAvatar(file: File): Flow<Url> {
        return avatarRemoteDataSource.uploadAvatar(file)
    }
}
