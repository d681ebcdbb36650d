package com.lg.common.utils

/**
 * UPDATE_INSTALL is checked first, so it wins over RE_INSTALL.
 */
enum class InstallType {
    /**
     * 都不存在，第一次安装 or 重新安装
     */
    BRAND_NEW_INSTALL,

    /**
     * 记录中存在其他版本，更新安装
     */
    UPDATE_INSTALL,

    /**
     * SDCard 中存在包名记录，重新安装
     */
    RE_INSTALL
}
