package com.selvavia.core.common

import com.selvavia.shell.useSharedBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A download check's setting (the minor's toast here) that is not cached yet comes from the backend. */
@RunWith(RobolectricTestRunner::class)
class SusSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun aSettingNotCachedYetIsFetched() = runBlocking {
        val settings = SettingsRepository.getSusSetting(listOf(SettingsRepository.SETTINGS_FIELD_CERTIFICATION_MINOR_TOAST)).first()
        assertEquals("未成年人游戏时间受限", settings.certificationMinorToast)
    }
}
