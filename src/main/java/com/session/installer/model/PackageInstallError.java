package com.session.installer.model;

import android.content.Context;

import com.selvavia.shell.R;

/**
 * Why the package manager refused an install: its legacy status code, the prefix of its status message and a
 * description for the user. The receiver and the install activity match a result against these in order.
 */
public enum PackageInstallError {
    ALREADY_EXISTS(-1, "INSTALL_FAILED_ALREADY_EXISTS", R.string.installer_error_already_exists),
    INVALID_APK(-2, "INSTALL_FAILED_INVALID_APK", R.string.installer_error_invalid_apk),
    INSUFFICIENT_STORAGE(-4, "INSTALL_FAILED_INSUFFICIENT_STORAGE", R.string.installer_error_insufficient_storage),
    UPDATE_INCOMPATIBLE(-7, "INSTALL_FAILED_UPDATE_INCOMPATIBLE", R.string.installer_error_update_incompatible),
    OLDER_SDK(-12, "INSTALL_FAILED_OLDER_SDK", R.string.installer_error_older_sdk),
    CPU_ABI_INCOMPATIBLE(-16, "INSTALL_FAILED_NO_MATCHING_ABIS", R.string.installer_error_cpu_abi_incompatible),
    VERSION_DOWNGRADE(-25, "INSTALL_FAILED_VERSION_DOWNGRADE", R.string.installer_error_version_downgrade),
    NO_CERTIFICATES(-103, "INSTALL_PARSE_FAILED_NO_CERTIFICATES", R.string.installer_error_no_certificates),
    USER_RESTRICTED(-111, "INSTALL_FAILED_USER_RESTRICTED", R.string.installer_error_user_restricted),
    ABORTED(-115, "INSTALL_FAILED_ABORTED", R.string.installer_error_aborted),
    // last, so that a known code or message wins over it
    UNKNOWN(-110, "INSTALL_FAILED_INTERNAL_ERROR", R.string.installer_error_unknown);

    private final int legacyErrorCode;
    private final String error;
    private final int description;

    PackageInstallError(int legacyErrorCode, String error, int description) {
        this.legacyErrorCode = legacyErrorCode;
        this.error = error;
        this.description = description;
    }

    public int getLegacyErrorCode() {
        return legacyErrorCode;
    }

    public String getError() {
        return error;
    }

    public String getDescription(Context context) {
        return context.getString(description);
    }
}
