/*
 * Reads Article objects with Gson, maps each through BaseArticleItem.from, and checks only which
 * row subclass comes back.
 */
package com.selvavia.shell.home.article;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selvavia.shell.data.Article;

import org.junit.Test;

/** The news list: which row kind an article gets (top first, then its list style, text by default). */
public class BaseArticleItemTest {

    private static BaseArticleItem item(String json) {
        return BaseArticleItem.Companion.from(new Gson().fromJson(json, Article.class));
    }

    @Test
    public void topArticleIsTopRowWhateverItsStyle() {
        // is_top decides first, so a text_video style does not give a video row here.
        assertTrue(item("{\"is_top\":true,\"list_style\":\"text_video\"}") instanceof ArticleTopItem);
    }

    @Test
    public void listStylePicksTheRow() {
        assertTrue(item("{\"list_style\":\"text_video\"}") instanceof ArticleTextVideoItem);
        assertTrue(item("{\"list_style\":\"text_three_image\"}") instanceof ArticleTextThreeImage);
    }

    @Test
    public void unknownOrMissingStyleFallsBackToText() {
        assertTrue(item("{\"list_style\":\"poll\"}") instanceof ArticleTextItem);
        // With an empty object no list_style is set at all, and the article takes the same text
        // fallback as the unknown style "poll".
        assertTrue(item("{}") instanceof ArticleTextItem);
    }
}
