package com.selvavia.core.common;

import static org.junit.Assert.assertEquals;

import com.lg.common.extensions.ApplicationHolder;
import com.lg.common.utils.SPUtils;
import com.selvavia.shell.BuildConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which server the app talks to: the local setting first, then the dev switch, then production. */
@RunWith(RobolectricTestRunner.class)
public class EnvHelperTest {

    @Before
    public void setUp() {
        ApplicationHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        System.clearProperty(EnvHelper.KEY_API_HOST);
        SPUtils.INSTANCE.remove(EnvHelper.KEY_DEV_ENV);
    }

    @Test
    public void theHostSettingWinsOverTheBuildUrls() {
        System.setProperty(EnvHelper.KEY_API_HOST, "http://127.0.0.1:8765/");
        SPUtils.INSTANCE.setBoolean(EnvHelper.KEY_DEV_ENV, true);
        assertEquals("http://127.0.0.1:8765/", EnvHelper.getHost());
    }

    @Test
    public void theDevSwitchPicksTheDevServers() {
        assertEquals(BuildConfig.API_BASE_URL, EnvHelper.getHost());
        SPUtils.INSTANCE.setBoolean(EnvHelper.KEY_DEV_ENV, true);
        assertEquals(BuildConfig.DEV_API_BASE_URL, EnvHelper.getHost());
        // Paths are appended as "/web/...", so the web host has no trailing slash.
        assertEquals("https://dev-static.gamehub.example", EnvHelper.getWebHost());
    }
}
