/*
 * Loads a topic's games page by page and turns each page into adapter rows: one topic header row
 * followed by one row per game. The fragment sets the topic before loading. Decorating a page also
 * rewrites the topic's own game list to hold that page's games.
 */
package com.selvavia.shell.topicdetail;

import android.app.Application;

import com.lg.common.paging.ListViewModel;
import com.selvavia.network.rx.RxRequestHelper;
import com.selvavia.shell.ApiService;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.Topic;
import com.selvavia.shell.home.sub.TopicItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

public final class TopicDetailViewModel extends ListViewModel<Game, TopicItemAdapter.TopicItem> {
    private final ApiService apiService;
    private Topic topic;
    
    @Override
    public Observable<List<Game>> load(final int n) {
        final Topic topic = this.topic;
        final String s = String.valueOf((topic == null) ? null : topic.getId());
        // Each request asks for page n with 30 items per page.
        return RxRequestHelper.wrap(this.apiService.getTopicGames(s, n, 30));
    }
    
    @Override
    public List<TopicItemAdapter.TopicItem> decorateListDataAsItemListData(final List<Game> listData) {
        final List<TopicItemAdapter.TopicItem> list = new ArrayList<TopicItemAdapter.TopicItem>();
        final Topic topic = this.topic;
        // The topic's game list is emptied first, so afterwards it holds only the games of the
        // page just decorated.
        if (topic != null) {
            final ArrayList<Game> game = topic.getGame();
            if (game != null) {
                game.clear();
            }
        }
        int n = 0;
        final Iterator<Game> iterator = listData.iterator();
        while (iterator.hasNext()) {
            final Game game2 = iterator.next();
            final int n2 = n + 1;
            final Game game3 = game2;
            // The header is added only alongside the first game, so an empty page yields an empty
            // list with no header. For two games the result is header at 0, game 1 at 1, game 2 at
            // 2.
            if (n == 0) {
                list.add(0, new TopicItemAdapter.TopicItem(this.getTopic(), null, false, 6, null));
            }
            list.add(n2, new TopicItemAdapter.TopicItem(null, game3, false, 5, null));
            final Topic topic2 = this.getTopic();
            if (topic2 != null) {
                final ArrayList<Game> game4 = topic2.getGame();
                if (game4 != null) {
                    game4.add(game3);
                }
            }
            n = n2;
        }
        return list;
    }
    
    public final Topic getTopic() {
        return this.topic;
    }
    
    public final void setTopic(final Topic topic) {
        this.topic = topic;
    }
    
    public TopicDetailViewModel(final Application application, final ApiService apiService) {
        // The same 30 as the item count sent in load.
        super(application, 30);
        this.apiService = apiService;
    }
}
