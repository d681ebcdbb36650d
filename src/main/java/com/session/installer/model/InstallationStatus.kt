/*
 * Closed set of installer states, some carrying data: unzip progress, a 64-bit-only flag, or a
 * failure message.
 */
package com.session.installer.model

sealed class InstallationStatus {

    object InstallIng : InstallationStatus()

    object UnInstalling : InstallationStatus()

    data class UnZipping(val progress : Float) : InstallationStatus()

    data class UnZipSuccess(val isRunOnlyAs64 : Boolean) : InstallationStatus()

    object DetectInstallAPKsInMiuiOpt : InstallationStatus()

    object Success : InstallationStatus()

    data class Failed(val errorString: String) : InstallationStatus()
}
