/*
 * Reads a Game from JSON with Gson, builds the detail page's info adapter from it, and checks the
 * title=value of each row in order, plus that the item count equals the number of rows.
 */
package com.selvavia.shell.gamedetail;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selvavia.shell.data.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The detail page's info rows: only filled values get a row; size in MB; no update time, no row. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailInfoItemAdapterTest {

    @Test
    public void rowsFollowTheGamesValues() {
        // The size of 1572864 bytes is 1.5 × 1048576, so it shows as 1.5MB. An update_time of 0
        // produces no row.
        Game game = new Gson().fromJson("{\"_id\":\"g1\",\"manufacturer\":\"M\",\"update_time\":0,"
                + "\"apk\":{\"version\":\"1.0\",\"size\":1572864},"
                + "\"privacy_policy_url\":\"http://127.0.0.1/p\"}", Game.class);
        GameDetailInfoItemAdapter adapter =
                new GameDetailInfoItemAdapter(RuntimeEnvironment.getApplication(), game);
        List<String> rows = new ArrayList<>();
        for (GameDetailInfoItemAdapter.GameInfoItemData d : adapter.getDatas()) {
            // Each row becomes title=info, so the whole list, including its order, is checked in
            // one assertEquals.
            rows.add(d.getTitle() + "=" + d.getInfo());
        }
        assertEquals(Arrays.asList("开发者=M", "当前版本=1.0", "游戏大小=1.5MB", "权限及用途=查看", "隐私政策=查看"), rows);
        assertEquals(rows.size(), adapter.getItemCount());
    }
}
