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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/** Comment detail: page 1 is the comment then its replies; deleting a reply drops it and the count. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentDetailViewModelTest {

    private final Gson gson = new Gson();
    private final List<String> deleted = new ArrayList<>();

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
                        case "deleteCommentReply":
                            deleted.add((String) args[2]);
                            return Single.just(ResponseBody.create("", null));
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
    public void deletingAReplyDropsItAndTheCount() {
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

        model.doDelete(reply("r1"));
        shadowOf(Looper.getMainLooper()).idle();
        items = model.getItemListLiveData().getValue();
        assertEquals("r2", ((GameCommentReplyItem) items.get(1)).getReply().getId());
        assertEquals(Arrays.asList("r1"), deleted);
        assertEquals(2, items.size());
        assertEquals(1, model.getComment().getReplyCount());
    }
}
