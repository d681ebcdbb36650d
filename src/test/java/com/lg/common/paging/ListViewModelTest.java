/*
 * Runs a ListViewModel subclass under Robolectric, with RxJava's io scheduler and RxAndroid's
 * main-thread scheduler replaced by trampoline, so work the model puts on those schedulers runs on
 * the calling thread. One test drives initialLoad and then two loadMore calls, checking the list
 * built up, the refresh and load-more statuses, and which pages were requested. The other test
 * makes every load fail with a socket timeout and reads the error type the refresh status ends
 * with. The scheduler hooks are set before the model is built and reset after each test, so they
 * don't carry into other tests.
 */
package com.lg.common.paging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Paging: pages add up, a short page ends the list, nothing loads past the end, errors are typed. */
@RunWith(RobolectricTestRunner.class)
public class ListViewModelTest {

    /** Pages of two: "a b", then "c" (the short last page); every page is asked for once. */
    static class Letters extends ListViewModel<String, String> {
        /**
         * Each page number passed to load, in call order; the paging test reads it to show no page
         * past the end is requested.
         */
        final List<Integer> asked = new ArrayList<>();
        /**
         * When non-null, every load returns this error instead of a page.
         */
        Throwable failure;

        Letters(Application app) {
            super(app, 2);
        }

        @Override
        public Single<List<String>> load(int page) {
            asked.add(page);
            if (failure != null) return Single.error(failure);
            // Page 1 returns two items, as many as the page size, so more may follow; any other
            // page returns one, which is short and ends the list.
            return Single.just(page == 1 ? Arrays.asList("a", "b") : Arrays.asList("c"));
        }
    }

    private Letters model;

    @Before
    public void setUp() {
        // Installed before the model is constructed, so any scheduler it looks up is already
        // replaced.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        model = new Letters(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pagesAddUpUntilAShortPage() {
        model.initialLoad();
        // Runs what is queued on the main looper, so values the model posts there are set before
        // the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "b"), model.getItemListLiveData().getValue());
        assertEquals(LoadingStatus.Status.SUCCESS, model.getRefreshStatus().getValue().getStatus());

        model.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "b", "c"), model.getItemListLiveData().getValue());
        assertEquals(LoadingStatus.Status.REACH_THE_END, model.getLoadMoreStatus().getValue().getStatus());

        // The list already reported REACH_THE_END, so this call must not request page 3: asked
        // stays [1, 2].
        model.loadMore();
        assertEquals(Arrays.asList(1, 2), model.asked);
    }

    @Test
    public void aTimeoutIsReportedAsSuch() {
        model.failure = new SocketTimeoutException("timeout");
        model.initialLoad();
        LoadingStatus status = model.getRefreshStatus().getValue();
        // The timeout must come out as CONNECT_TIMEOUT, not just as a plain ERROR status.
        assertEquals(LoadingStatus.Status.ERROR, status.getStatus());
        assertEquals(LoadingStatus.ErrorType.CONNECT_TIMEOUT, status.getErrorType());
    }
}
