/*
 * Loads the current user's reservable games from GameApiService in pages of 20 and passes each
 * page to the list as a copy of the loaded list.
 */
package com.selvavia.shell.gamecenter;

import android.app.Application;

import com.lg.common.paging.ListViewModel;
import com.selvavia.App;
import com.selvavia.lib.net.ApiResults;
import com.selvavia.lib.rx.RxSchedulers;
import com.selvavia.shell.GameApiService;
import com.selvavia.shell.data.Game;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public final class ReservableGameListViewModel extends ListViewModel<Game, Game> {
    private final GameApiService apiService;

    public ReservableGameListViewModel(Application application, GameApiService gameApiService) {
        // 20 is the page size, and load asks the API for the same 20 items per page.
        super(application, 20);
        this.apiService = gameApiService;
    }

    @Override
    public List<Game> decorateListDataAsItemListData(List<Game> list) {
        // Copies into a new list, so the list the base class keeps is never the one the loader
        // returned; the Game objects are shared, not copied.
        return new ArrayList(list);
    }

    @Override
    public Single<List<Game>> load(int page) {
        // The request runs on the IO scheduler, ApiResults.unwrap turns the API result into the
        // game list, and the result is delivered on the main thread.
        return RxSchedulers.observeOnMain(ApiResults.unwrap(RxSchedulers.subscribeOnIo(this.apiService.getReservableGames(App.Companion.getUserId(), page, 20))));
    }
}
