/*
 * Plain JUnit checks of GiftPackStatus.from on GiftPack objects read with Gson. Each test checks
 * which GiftPackStatus subclass a pack gets, and some also check whether it can be clicked and
 * whether its number or code text shows. Fields missing from the JSON are left unset by Gson, so
 * each case sets only the fields it tests.
 */
package com.selvavia.shell.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.selvavia.shell.data.GiftPack;

import org.junit.Test;

/** Gift packs: which state a pack shows (expiry first, then a received code, then effect/finish). */
public class GiftPackStatusTest {

    private static GiftPack pack(String json) {
        return new Gson().fromJson(json, GiftPack.class);
    }

    @Test
    public void expiryWinsOverAReceivedCode() {
        // The pack is expired, yet the user has received its code: the expiry decides, so the pack
        // can't be clicked and its code text is hidden.
        GiftPackStatus status = GiftPackStatus.Companion.from(
                pack("{\"status\":\"expire\",\"type\":\"special\",\"me\":{\"is_receive\":true}}"));
        assertTrue(status instanceof GiftPackExpire);
        assertFalse(status.isClickable());
        assertEquals(View.GONE, status.getNumberOrCodeTextVisibility());
    }

    @Test
    public void aReceivedCodeWinsOverEffect() {
        GiftPackStatus status = GiftPackStatus.Companion.from(
                pack("{\"status\":\"effect\",\"me\":{\"is_receive\":true}}"));
        // An effect pack whose code the user has received shows as received, and it stays
        // clickable.
        assertTrue(status instanceof GiftPackReceived);
        assertTrue(status.isClickable());
    }

    @Test
    public void effectAndFinishAndUnknown() {
        assertTrue(GiftPackStatus.Companion.from(pack("{\"status\":\"effect\"}")) instanceof GiftPackEffect);
        assertTrue(GiftPackStatus.Companion.from(pack("{\"status\":\"finish\"}")) instanceof GiftPackFinish);
        // "paused" is no status the mapping knows, so the pack falls to GiftPackExpire. Unlike the
        // expired special pack above, this one keeps its number or code text visible.
        GiftPackStatus unknown = GiftPackStatus.Companion.from(pack("{\"status\":\"paused\",\"type\":\"universal\"}"));
        assertTrue(unknown instanceof GiftPackExpire);
        assertEquals(View.VISIBLE, unknown.getNumberOrCodeTextVisibility());
    }
}
