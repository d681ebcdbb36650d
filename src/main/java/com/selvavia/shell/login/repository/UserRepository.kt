/*
 * Serves as both UserDataSource and AvatarDataSource for a single injected dependency. Profile
 * changes go to UserRemoteDataSource and avatar uploads go to AvatarRemoteDataSource, and each
 * returns its source's Flow unchanged.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.Url
import com.selvavia.shell.login.datasource.AvatarDataSource
import com.selvavia.shell.login.datasource.AvatarRemoteDataSource
import com.selvavia.shell.login.datasource.UserDataSource
import com.selvavia.shell.login.datasource.UserRemoteDataSource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class UserRepository @Inject constructor(
    private val remoteDataSource: UserRemoteDataSource,
    private val avatarRemoteDataSource: AvatarRemoteDataSource
): UserDataSource, AvatarDataSource {

    override suspend fun changeProfile(
        userId: String,
        changeInfo: Map<String, Any?>
    ): Flow<ResponseBody> {
        // The changeInfo map, whose values may be null, is forwarded as it is, and the raw
        // ResponseBody is left for the caller to parse.
        return remoteDataSource.changeProfile(userId, changeInfo)
    }

    override suspend fun uploadAvatar(file: File): Flow<Url> {
        return avatarRemoteDataSource.uploadAvatar(file)
    }
}
