/*
 * Stores app settings as key/value text rows in a Room table and keeps the app content tab in one
 * of those rows as JSON. getAppContentTab reads the row through the DAO held by App.app and parses
 * it with GsonUtils. putAppContentTab serializes the tab and writes it under the same fixed key.
 */
package com.selvavia.core.database.dao

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lg.common.utils.GsonUtils
import com.selvavia.App
import com.selvavia.shell.data.AppContentTab
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Entity(tableName = "DbSetting")
class DbSetting(
    @PrimaryKey(autoGenerate = false) @NonNull val key: String, val value: String
) : Parcelable {

    companion object {
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `DbSetting` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"

        private const val KEY_APP_CONTENT_TAB = "APP_CONTENT_TAB"

        fun getAppContentTab(): AppContentTab? {
            val appTabJson = App.app.dbSettingDao.getValue(KEY_APP_CONTENT_TAB)?.value
            var appTab: AppContentTab? = null
            // If the stored text fails to parse, the exception is dropped and the caller gets
            // null, the same result as when no row exists.
            try {
                appTab = appTabJson?.let {
                    GsonUtils.fromJson(appTabJson, AppContentTab::class.java)
                }
            } catch (_: Exception) {
            }
            return appTab
        }

        fun putAppContentTab(appContentTab: AppContentTab) {
            val json = GsonUtils.toJson(appContentTab)
            App.app.dbSettingDao.insertSetting(
                DbSetting(key = KEY_APP_CONTENT_TAB, value = json)
            )
        }
    }
}
