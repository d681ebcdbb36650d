/*
 * Declares the profile update, returning the server's raw response body as a Flow.
 */
package com.selvavia.shell.login.datasource

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface UserDataSource {
    suspend fun changeProfile(
        userId: String, changeInfo: Map<String, Any?>
    ): Flow<ResponseBody>
}
