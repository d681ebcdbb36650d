package com.selvavia.shell.gamedetail.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.selvavia.shell.ApiService;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.GameComment;
import com.selvavia.shell.gamedetail.GameDetailRepository;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;
import com.selvavia.shell.gamedetail.data.BaseGameCommentData;
import com.selvavia.shell.gamedetail.data.GameCommentReplyItem;
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem;
import com.selvavia.shell.gamedetail.data.ReplyContentState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Comment detail: page 1 is the comment then its replies; a reply expands in place. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentDetailViewModelTest {

    private final Gson gson = new Gson();

    private GameComment.ReplyDetail reply(String id) {
        return gson.fromJson("{\"_id\":\"" + id + "\",\"game_id\":\"g1\",\"comment_id\":\"c1\"}",
                GameComment.ReplyDetail.class);
    }

    private ApiService api() {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "loadCommentReply":
                            return Single.just(Arrays.asList(reply("r1"), reply("r2")));
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void repliesFollowTheCommentAndExpandInPlace() {
        GameCommentDraftDao dao = (GameCommentDraftDao) Proxy.newProxyInstance(
                GameCommentDraftDao.class.getClassLoader(), new Class<?>[]{GameCommentDraftDao.class},
                (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        GameCommentDetailViewModel model = new GameCommentDetailViewModel(
                new GameDetailRepository(api(), dao), RuntimeEnvironment.getApplication());
        model.initData(gson.fromJson("{\"_id\":\"c1\",\"game_id\":\"g1\",\"reply_count\":2}", GameComment.class),
                gson.fromJson("{\"_id\":\"g1\",\"name\":\"G\"}", Game.class));
        shadowOf(Looper.getMainLooper()).idle();
        List<BaseGameCommentData> items = model.getItemListLiveData().getValue();
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof GameDetailCommentItem);
        assertEquals(ReplyContentState.NONE, ((GameCommentReplyItem) items.get(2)).getEllipseText());

        // Expanding a reply replaces its row in the loaded list and shows the list again.
        model.onTextEllipseChanged(reply("r2"), false);
        shadowOf(Looper.getMainLooper()).idle();
        items = model.getItemListLiveData().getValue();
        assertEquals(3, items.size());
        GameCommentReplyItem row = (GameCommentReplyItem) items.get(2);
        assertEquals("r2", row.getReply().getId());
        assertEquals(ReplyContentState.EXPAND, row.getEllipseText());

        // A reply that is not in the list changes nothing.
        model.onTextEllipseChanged(reply("r9"), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(items, model.getItemListLiveData().getValue());
    }
}
