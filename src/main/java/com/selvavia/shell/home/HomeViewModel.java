/*
 * Feeds the home screen list. Each page of home topics is fetched, gets an editor-recommend topic
 * appended when the page is short, and is flattened into typed row objects, with a
 * recommended-games row and a king-kong-area row placed on top. Editor-recommend paging keeps its
 * own page counter and end flag, and refresh resets both before reloading. Rows are held back from
 * posting until the recommended-games request has either succeeded or failed; on success the
 * current topics are decorated again so the new row appears first. Separately, a list of at most
 * 20 visible downloads, newest first, is posted when the event bus reports a download change and
 * after each recommend load.
 */
package com.selvavia.shell.home;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.lg.common.http.ResponseObserver;
import com.lg.common.paging.ListViewModel;
import com.lg.common.paging.NetworkError;
import com.selvavia.App;
import com.selvavia.core.common.SettingsRepository;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.core.download.DownloadMessageHandler;
import com.selvavia.core.download.DownloadStatus;
import com.selvavia.lib.bus.BusEvent;
import com.selvavia.lib.bus.EventBus;
import com.selvavia.lib.common.CommonPreloader;
import com.selvavia.shell.ApiService;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.HomeKingKongArea;
import com.selvavia.shell.data.Topic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class HomeViewModel extends ListViewModel {

    /**
     * Source of the home pages, editor picks, recommended games and king-kong areas.
     */
    private final ApiService mApiService;
    /**
     * Next page to request from the editor-recommend endpoint. It starts at 1, goes up by one
     * after each editor fetch, and refresh sets it back to 1.
     */
    private int mPageEditorEditorRecommendGameList;
    /**
     * 首页 index 数据 中的编辑推荐是否达到底部
     */
    private boolean mIsEditorEditorRecommendGameListReachEnd;
    /**
     * Null until the first recommend request succeeds. While it is null, decorate emits no
     * recommend row, and postItemListLiveData posts nothing unless loadFailed is set. Whether it
     * is null also picks the "first" or "repeated" query.
     */
    private Topic recommendTopic;
    /**
     * Set when the last recommend request failed, so that pages are posted without a recommend
     * row; the next success clears it.
     */
    private boolean loadFailed;
    /**
     * King-kong data fetched on page 1. It is null when that fetch threw, and then no king-kong
     * row is built.
     */
    private ArrayList<HomeKingKongArea> kingKongAreas;

    /**
     * Holds the visible downloads. It is written with postValue, so writes may come from any
     * thread.
     */
    private MutableLiveData<ArrayList<DownloadEntity>> downloadListLiveData = new MutableLiveData<>();

    /**
     * Passes 5 as the page size to ListViewModel. The event subscription goes into the composite
     * disposable together with the other subscriptions, and the recommend request starts at once
     * rather than waiting for the first page.
     */
    public HomeViewModel(Application app, ApiService mApiService) {
        super(app, 5);
        this.mApiService = mApiService;
        CommonPreloader.INSTANCE.preload();
        mPageEditorEditorRecommendGameList = 1;
        getCompositeDisposable().add(EventBus.INSTANCE.observe(BusEvent.Action.ACTION_DOWNLOAD_LIST_CHANGED, BusEvent.Action.ACTION_DOWNLOAD_LIST_ORDER_CHANGED).subscribe((o) -> {
            onDownloadListChanged(this, o);
        }));
        loadHomeRecommend();
    }

    /**
     * Keeps downloads that are neither HIDDEN nor UNINSTALLED and whose id is not this app's own
     * package name, then takes the 20 with the latest sorting time, newest first. For example, 30
     * visible entries give the 20 newest, 3 give all 3, and none gives an empty list.
     */
    private ArrayList<DownloadEntity> getVisibleDownloads() {
        Iterable downloads = DownloadMessageHandler.INSTANCE.getAllDownloads();
        Collection visibleDownloads = new ArrayList();

        for (Object element : downloads) {
            DownloadEntity entity = (DownloadEntity) element;
            boolean visible;
            if (entity.getStatus() != DownloadStatus.HIDDEN && entity.getStatus() != DownloadStatus.UNINSTALLED && !Intrinsics.areEqual(entity.getId(), ((App) this.getApplication()).getPackageName())) {
                visible = true;
            } else {
                visible = false;
            }

            if (visible) {
                visibleDownloads.add(element);
            }
        }

        // 按排序时间倒序
        List recentDownloads = CollectionsKt.take(CollectionsKt.sortedWith((List) visibleDownloads, new DownloadTimeComparator()), 20);
        // Copied into a new ArrayList to match the element type of the LiveData.
        return new ArrayList(recentDownloads);
    }

    /**
     * One row of the home list. Each row sets only the fields its kind needs and leaves the rest
     * at their defaults, so whichever field is non-null marks the kind: recommend topic, king-kong
     * area, header, collection, slide, video, editor game, topic game or divider.
     */
    public static final class HomeItemData {

        private final Topic horizontalCardTopic;
        private final Topic horizontalIconTopic;
        private final Topic collection;
        private final Topic horizontalVideoTopic;
        private final Topic bigThumbTopic;
        private final String header;
        private final String headerForVerticalList;
        private final Game game;
        private final Boolean divider;
        private final Boolean divider4dp;
        private final String topicId;
        private final String topicType;
        private final Integer topicOrder;
        private final Topic normalTopic;
        /**
         * Position of the game inside its editor-recommend topic; -1 when defaulted.
         */
        private int editorRecommendIndex;
        /**
         * For editor game rows, the list of that topic's games, which all of the topic's rows
         * share (see decorate).
         */
        private List<Game> editorRecommendGameList;
        /**
         * Position of the game inside a default-type topic; -1 when defaulted.
         */
        private int listIndex;
        private ArrayList<HomeKingKongArea> kingKongArea;

        public final ArrayList<HomeKingKongArea> getKingKongArea() {
            return this.kingKongArea;
        }

        /**
         * Takes every field explicitly, in declaration order; the third argument is stored as
         * collection.
         */
        public HomeItemData(Topic horizontalCardTopic, Topic horizontalIconTopic, Topic theme, Topic horizontalVideoTopic, Topic bigThumbTopic, String header, String headerForVerticalList, Game game, Boolean divider, Boolean divider4dp, String topicId, String topicType, Integer topicOrder, Topic normalTopic, int editorRecommendIndex, List<Game> editorRecommendGameList, int listIndex, ArrayList<HomeKingKongArea> kingKongArea) {
            this.horizontalCardTopic = horizontalCardTopic;
            this.horizontalIconTopic = horizontalIconTopic;
            this.collection = theme;
            this.horizontalVideoTopic = horizontalVideoTopic;
            this.bigThumbTopic = bigThumbTopic;
            this.header = header;
            this.headerForVerticalList = headerForVerticalList;
            this.game = game;
            this.divider = divider;
            this.divider4dp = divider4dp;
            this.topicId = topicId;
            this.topicType = topicType;
            this.topicOrder = topicOrder;
            this.normalTopic = normalTopic;
            this.editorRecommendIndex = editorRecommendIndex;
            this.editorRecommendGameList = editorRecommendGameList;
            this.listIndex = listIndex;
            this.kingKongArea = kingKongArea;
        }

        public final Topic getHorizontalCardTopic() {
            return this.horizontalCardTopic;
        }

        public final Topic getHorizontalIconTopic() {
            return this.horizontalIconTopic;
        }

        public final Topic getCollection() {
            return this.collection;
        }

        public final Topic getHorizontalVideoTopic() {
            return this.horizontalVideoTopic;
        }

        public final String getHeader() {
            return this.header;
        }

        public final String getHeaderForVerticalList() {
            return this.headerForVerticalList;
        }

        public final Game getGame() {
            return this.game;
        }

        public final Boolean getDivider() {
            return this.divider;
        }

        public final Boolean getDivider4dp() {
            return this.divider4dp;
        }

        public final String getTopicType() {
            return this.topicType;
        }

        public final Topic getNormalTopic() {
            return this.normalTopic;
        }

        public final int getEditorRecommendIndex() {
            return this.editorRecommendIndex;
        }

        public final List<Game> getEditorRecommendGameList() {
            return this.editorRecommendGameList;
        }

        public final int getListIndex() {
            return this.listIndex;
        }

        /**
         * Mask 262143 is 2^18 - 1, so all 18 bits are set and every field takes its default: null
         * everywhere, except -1 for topicOrder, editorRecommendIndex and listIndex.
         */
        public HomeItemData() {
            this((Topic)null, (Topic)null, (Topic)null, (Topic)null, (Topic)null, (String)null, (String)null, (Game)null, (Boolean)null, (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null, 0, (List)null, 0, (ArrayList)null, 262143, (DefaultConstructorMarker)null);
        }

        // mask 中置位的参数使用默认值
        public HomeItemData(Topic horizontalCardTopic, Topic horizontalIconTopic, Topic theme, Topic horizontalVideoTopic, Topic bigThumbTopic, String header, String headerForVerticalList, Game game, Boolean divider, Boolean divider4dp, String topicId, String topicType, Integer topicOrder, Topic normalTopic, int editorRecommendIndex, List editorRecommendGameList, int listIndex, ArrayList kingKongArea, int mask, DefaultConstructorMarker marker) {
            // Bit n of mask, counting from 0, belongs to the nth parameter, from bit 0 (1) for
            // horizontalCardTopic to bit 17 (131072) for kingKongArea. For example, 262111 is
            // 262143 minus 32, so only bit 5 is clear and only header keeps the value passed in.
            // Every default is null except -1 for topicOrder, editorRecommendIndex and listIndex.
            this(
                    (mask & 1) != 0 ? null : horizontalCardTopic,
                    (mask & 2) != 0 ? null : horizontalIconTopic,
                    (mask & 4) != 0 ? null : theme,
                    (mask & 8) != 0 ? null : horizontalVideoTopic,
                    (mask & 16) != 0 ? null : bigThumbTopic,
                    (mask & 32) != 0 ? null : header,
                    (mask & 64) != 0 ? null : headerForVerticalList,
                    (mask & 128) != 0 ? null : game,
                    (mask & 256) != 0 ? null : divider,
                    (mask & 512) != 0 ? null : divider4dp,
                    (mask & 1024) != 0 ? null : topicId,
                    (mask & 2048) != 0 ? null : topicType,
                    (mask & 4096) != 0 ? Integer.valueOf(-1)
                            : topicOrder,
                    (mask & 8192) != 0 ? null : normalTopic,
                    (mask & 16384) != 0 ? -1 : editorRecommendIndex,
                    (mask & 32768) != 0 ? null : (List)editorRecommendGameList,
                    (mask & 65536) != 0 ? -1
                            : listIndex,
                    (mask & 131072) != 0 ? null : kingKongArea);
        }

        /**
         * Rows are equal only when all 18 fields match, and areEqual counts two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof HomeItemData)) {
                return false;
            } else {
                HomeItemData that = (HomeItemData)other;
                if (!Intrinsics.areEqual(this.horizontalCardTopic, that.horizontalCardTopic)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.horizontalIconTopic, that.horizontalIconTopic)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.collection, that.collection)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.horizontalVideoTopic, that.horizontalVideoTopic)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.bigThumbTopic, that.bigThumbTopic)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.header, that.header)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.headerForVerticalList, that.headerForVerticalList)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.game, that.game)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.divider, that.divider)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.divider4dp, that.divider4dp)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.topicId, that.topicId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.topicType, that.topicType)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.topicOrder, that.topicOrder)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.normalTopic, that.normalTopic)) {
                    return false;
                } else if (this.editorRecommendIndex != that.editorRecommendIndex) {
                    return false;
                } else if (!Intrinsics.areEqual(this.editorRecommendGameList, that.editorRecommendGameList)) {
                    return false;
                } else if (this.listIndex != that.listIndex) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.kingKongArea, that.kingKongArea);
                }
            }
        }

        /**
         * Combines the same 18 fields as equals, multiplying by 31 at each step and counting nulls
         * as 0, so equal rows get equal hashes.
         */
        @Override
        public int hashCode() {
            int result = this.horizontalCardTopic == null ? 0 : this.horizontalCardTopic.hashCode();
            result = result * 31 + (this.horizontalIconTopic == null ? 0 : this.horizontalIconTopic.hashCode());
            result = result * 31 + (this.collection == null ? 0 : this.collection.hashCode());
            result = result * 31 + (this.horizontalVideoTopic == null ? 0 : this.horizontalVideoTopic.hashCode());
            result = result * 31 + (this.bigThumbTopic == null ? 0 : this.bigThumbTopic.hashCode());
            result = result * 31 + (this.header == null ? 0 : this.header.hashCode());
            result = result * 31 + (this.headerForVerticalList == null ? 0 : this.headerForVerticalList.hashCode());
            result = result * 31 + (this.game == null ? 0 : this.game.hashCode());
            result = result * 31 + (this.divider == null ? 0 : this.divider.hashCode());
            result = result * 31 + (this.divider4dp == null ? 0 : this.divider4dp.hashCode());
            result = result * 31 + (this.topicId == null ? 0 : this.topicId.hashCode());
            result = result * 31 + (this.topicType == null ? 0 : this.topicType.hashCode());
            result = result * 31 + (this.topicOrder == null ? 0 : this.topicOrder.hashCode());
            result = result * 31 + (this.normalTopic == null ? 0 : this.normalTopic.hashCode());
            result = result * 31 + this.editorRecommendIndex;
            result = result * 31 + (this.editorRecommendGameList == null ? 0 : this.editorRecommendGameList.hashCode());
            result = result * 31 + this.listIndex;
            result = result * 31 + (this.kingKongArea == null ? 0 : this.kingKongArea.hashCode());
            return result;
        }

        /**
         * Prints every field by name, in declaration order.
         */
        @Override
        public String toString() {
            return "HomeItemData(horizontalCardTopic=" + this.horizontalCardTopic + ", horizontalIconTopic=" + this.horizontalIconTopic + ", collection=" + this.collection + ", horizontalVideoTopic=" + this.horizontalVideoTopic + ", bigThumbTopic=" + this.bigThumbTopic + ", header=" + this.header + ", headerForVerticalList=" + this.headerForVerticalList + ", game=" + this.game + ", divider=" + this.divider + ", divider4dp=" + this.divider4dp + ", topicId=" + this.topicId + ", topicType=" + this.topicType + ", topicOrder=" + this.topicOrder + ", normalTopic=" + this.normalTopic + ", editorRecommendIndex=" + this.editorRecommendIndex + ", editorRecommendGameList=" + this.editorRecommendGameList + ", listIndex=" + this.listIndex + ", kingKongArea=" + this.kingKongArea + ")";
        }
    }

    /**
     * Runs on each fetched home page. Page 1 first refreshes the king-kong data. A page with fewer
     * than 5 topics, while editor paging has not ended, gets one editor-recommend topic appended
     * after 20 editor games are fetched; any other page passes through unchanged. For example, a
     * page of 3 topics comes back with 4, and a page of 5 comes back with 5.
     */
    private static final SingleSource handleHomeIndexList(int page, HomeViewModel this$0, List homeIndexGameList) {
        // 金刚区只在加载第一页时加载
        if (page == 1) {
            // This call returns only after kingKongAreas has been assigned, so decorating this
            // page sees the new value.
            this$0.loadKingKongAreaData();
        }

        // 首页列表不足一页时，在末尾追加编辑推荐游戏
        if (homeIndexGameList.size() < 5
                || homeIndexGameList.isEmpty()) {
            // Once a short editor page has been seen, no further editor fetches happen until
            // refresh clears the flag.
            if (!this$0.mIsEditorEditorRecommendGameListReachEnd) {
                return this$0.mApiService.getEditorRecommendGame(this$0.mPageEditorEditorRecommendGameList, 20)
                        .flatMap((rawGameList) -> {
                            // Blocked games are dropped first, into a new list, so the removals
                            // below do not touch the response list.
                            ArrayList editorGameList = filterBlockedGames(rawGameList);
                            // 编辑推荐过滤已经下载安装的游戏
                            Iterator packageNames = DownloadMessageHandler.INSTANCE.getInstalledAppList().iterator();

                            // For each installed package, the first editor game with that package
                            // name is removed, so at most one game is removed per package.
                            while (packageNames.hasNext()) {
                                String packageName = (String) packageNames.next();
                                Iterator games = editorGameList.iterator();

                                Game game;
                                // Linear search: game ends as the first match, or null once the
                                // iterator runs out.
                                while (true) {
                                    if (games.hasNext()) {
                                        Game candidate = (Game) games.next();
                                        if (!Intrinsics.areEqual(candidate.getPackageName(), packageName)) {
                                            continue;
                                        }
                                        game = candidate;
                                        break;
                                    }

                                    game = null;
                                    break;
                                }

                                if (game != null) {
                                    editorGameList.remove(game);
                                }
                            }

                            // Puts the remaining editor games into a topic of type
                            // editorRecommend, which decorate handles in its own case and does not
                            // renumber.
                            Topic topic = new Topic("editor_recommend_topic", false, "编辑推荐游戏", "editorRecommend", null, null, null, editorGameList, 114, null);
                            // The counter advances even when filtering has left the topic empty.
                            this$0.mPageEditorEditorRecommendGameList++;
                            // Counted before blocked and installed games are removed, so only a
                            // short server page ends editor paging.
                            if (rawGameList.size() < 20 || rawGameList.size() == 0) {
                                this$0.mIsEditorEditorRecommendGameListReachEnd = true;
                            }

                            // The topic is appended only when the page list is an ArrayList; any
                            // other List is returned without it.
                            if (homeIndexGameList instanceof ArrayList) {
                                ((ArrayList) homeIndexGameList).add(topic);
                            }

                            return Single.just(homeIndexGameList);
                        });
            }
        }

        return Single.just(homeIndexGameList);
    }

    /**
     * Returns a new list, in the original order, of the games whose id SettingsRepository does not
     * report as blocked; an empty input gives an empty list.
     */
    private static final ArrayList filterBlockedGames(List it) {
        Collection unblockedGames = new ArrayList();

        for (Object element : it) {
            Game game = (Game) element;
            if (!SettingsRepository.INSTANCE.isBlockedGame(game.getId())) {
                unblockedGames.add(element);
            }
        }

        return (ArrayList) unblockedGames;
    }

    // 阻塞获取金刚区数据
    private void loadKingKongAreaData() {
        // Any exception is printed and leaves kingKongAreas null, so the next decorate omits the
        // king-kong row instead of keeping older data.
        try {
            this.kingKongAreas = (ArrayList) this.mApiService.getKingKongAreas().c();
        } catch (Exception e) {
            this.kingKongAreas = null;
            e.printStackTrace();
        }

    }

    /**
     * Requests recommended games on the io scheduler and handles the result on the main thread.
     * The query is "first" before any success and "repeated" after one, for example on refresh.
     */
    private void loadHomeRecommend() {
        String loadFromWhere = recommendTopic == null ? "first" : "repeated";
        (this.mApiService.getRecommendGames(loadFromWhere)
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ArrayList<Game>>() {
                    @Override
                    public void onSuccess(ArrayList<Game> data) {
                        // Order matters here: the flag and topic are set before decorating, so the
                        // new recommend row becomes the first item.
                        setLoadFailed(HomeViewModel.this, false);
                        setRecommendTopic(HomeViewModel.this, new Topic("recommend_topic", false, "推荐专题", "recommend", null, null, null, data, 114, null));
                        // Decorates the topics already loaded, if there are any, so that rows held
                        // back by postItemListLiveData now appear. If no page has arrived yet, the
                        // later page post includes the row.
                        List listData = (List)HomeViewModel.this.getListLiveData().getValue();
                        if (listData != null) {
                            HomeViewModel.this.getItemListLiveData().postValue(((ListViewModel)HomeViewModel.this).decorateListDataAsItemListData(listData));
                        }

                        // The download list is posted on both success and failure, so it does not
                        // depend on a bus event arriving.
                        HomeViewModel.updateDownloadList(HomeViewModel.this);
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        super.onFailure(error);
                        // With loadFailed set, later page posts go through without a recommend
                        // row.
                        setLoadFailed(HomeViewModel.this, true);
                        HomeViewModel.updateDownloadList(HomeViewModel.this);
                    }
                })
        ;
    }

    /**
     * Recomputes the visible list on every call; postValue allows both bus callbacks and request
     * callbacks to call it.
     */
    private void postDownloadList() {
        this.downloadListLiveData.postValue(this.getVisibleDownloads());
    }

    /**
     * The event payload is ignored: either download event triggers a full recompute.
     */
    private static void onDownloadListChanged(HomeViewModel this$0, Object it) {
        this$0.postDownloadList();
    }

    /**
     * Flattens topics into rows. It starts with an optional recommend row and an optional
     * king-kong row, adds rows for each topic by type, and ends with a closing divider. For
     * example, [slide, default topic with 2 games] gives: header, icon row, vertical header, 2
     * game rows, 4dp divider, closing divider.
     */
    @Override
    public List decorateListDataAsItemListData(List listData) {
        List list = new ArrayList();
        // Mask 262142 clears only bit 0, so horizontalCardTopic keeps the recommend topic.
        if (this.recommendTopic != null) {
            list.add(new HomeViewModel.HomeItemData(recommendTopic, (Topic)null, (Topic)null, (Topic)null, (Topic)null,
                    (String)null, (String)null, (Game)null, (Boolean)null, (Boolean)null, (String)null,
                    (String)null, (Integer)null, (Topic)null, 0, (List)null, 0, (ArrayList)null,
                    262142, (DefaultConstructorMarker)null));
        }

        // Mask 131071 clears only bit 17, so kingKongArea keeps its value.
        if (this.kingKongAreas != null) {
            list.add(new HomeViewModel.HomeItemData((Topic)null, (Topic)null, (Topic)null, (Topic)null, (Topic)null,
                    (String)null, (String)null, (Game)null, (Boolean)null, (Boolean)null, (String)null,
                    (String)null, (Integer)null, (Topic)null, 0, (List)null, 0, this.kingKongAreas,
                    131071, (DefaultConstructorMarker)null));
        }

        // 编辑推荐标题只在第一个编辑推荐专题前添加一次
        int topIndex = -1;
        // topIndex stays -1 until the first editor game is written. After that it holds the index
        // of that topic and serves only to stop a second editor header.
        Iterator topics = ((Iterable)listData).iterator();

        int index;
        int itemIndex;
        Iterator games;
        // index counts positions in listData, editorRecommend topics included.
        for(index = 0; topics.hasNext(); ++index) {
            Object element = topics.next();

            Topic theme = (Topic)element;
            // Other topics take their list position as their order, and their game rows then carry
            // it; editor topics keep the order they already have.
            if (!Intrinsics.areEqual("editorRecommend", theme.getType())) {
                theme.setOrder(index);
            }

            String type = theme.getType();
            // The exact type string picks which rows this topic emits.
            switch(type) {
                case "collection":
                    // Mask 262111 keeps only header, here the topic name. The next row, with mask
                    // 262139, keeps only collection.
                    list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null, (Topic)null,
                            (Topic)null, theme.getName(), (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262111,
                            (DefaultConstructorMarker)null));
                    list.add(new HomeItemData((Topic)null, (Topic)null, theme, (Topic)null,
                            (Topic)null, (String)null, (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262139,
                            (DefaultConstructorMarker)null));
                    break;
                case "slide":
                    list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null, (Topic)null,
                            (Topic)null, theme.getName(), (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262111,
                            (DefaultConstructorMarker)null));
                    // Mask 262141 keeps only horizontalIconTopic.
                    list.add(new HomeItemData((Topic)null, theme, (Topic)null, (Topic)null,
                            (Topic)null, (String)null, (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262141,
                            (DefaultConstructorMarker)null));
                    break;
                case "video":
                    list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null, (Topic)null,
                            (Topic)null, theme.getName(), (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262111,
                            (DefaultConstructorMarker)null));
                    // Mask 262135 keeps only horizontalVideoTopic.
                    list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null, theme,
                            (Topic)null, (String)null, (String)null, (Game)null, (Boolean)null,
                            (Boolean)null, (String)null, (String)null, (Integer)null, (Topic)null,
                            0, (List)null, 0, (ArrayList)null, 262135,
                            (DefaultConstructorMarker)null));
                    break;
                case "editorRecommend":
                    // One list per editor topic, filled as its games are visited. Every game row
                    // of this topic holds this same list, which by the end contains all of the
                    // topic's games.
                    List editorRecommendGameList = (List)(new ArrayList());
                    games = ((Iterable)theme.getGame()).iterator();

                    for(itemIndex = 0; games.hasNext(); ++itemIndex) {
                        Game item = (Game)games.next();
                        // The header goes before the first game of the first editor topic that has
                        // games. An editor topic with no games emits nothing and leaves topIndex
                        // at -1.
                        if (itemIndex == 0 && topIndex == -1) {
                            list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null,
                                    (Topic)null, (Topic)null,
                                    "编辑推荐", (String)null, (Game)null,
                                    (Boolean)null, (Boolean)null, (String)null,
                                    (String)null, (Integer)null, (Topic)null,
                                    0, (List)null, 0, (ArrayList)null,
                                    262111, (DefaultConstructorMarker)null));
                            topIndex = index;
                        }

                        editorRecommendGameList.add(item);
                        // Mask 205695 keeps game, topicId, topicType, topicOrder,
                        // editorRecommendIndex and editorRecommendGameList, so normalTopic becomes
                        // null and listIndex -1.
                        list.add(new HomeViewModel.HomeItemData((Topic)null, (Topic)null, (Topic)null,
                                (Topic)null, (Topic)null, (String)null, (String)null,
                                item, (Boolean)null, (Boolean)null, theme.getId(),
                                theme.getType(), theme.getOrder(), (Topic)null,
                                itemIndex, editorRecommendGameList, 0, (ArrayList)null,
                                205695, (DefaultConstructorMarker)null));
                    }
                    break;
                default:
                    // Mask 262079 keeps only headerForVerticalList, set to the topic name.
                    list.add(new HomeViewModel.HomeItemData((Topic)null, (Topic)null, (Topic)null,
                            (Topic)null, (Topic)null, (String)null, theme.getName(),
                            (Game)null, (Boolean)null, (Boolean)null, (String)null,
                            (String)null, (Integer)null, (Topic)null, 0,
                            (List)null, 0, (ArrayList)null, 262079,
                            (DefaultConstructorMarker)null));
                    games = theme.getGame().iterator();

                    for(itemIndex = 0; games.hasNext(); ++itemIndex) {
                        Game item = (Game)games.next();
                        // Mask 181119 keeps game, topicId, topicType, topicOrder, normalTopic and
                        // listIndex, so editorRecommendIndex becomes -1.
                        list.add(new HomeViewModel.HomeItemData((Topic)null, (Topic)null, (Topic)null,
                                (Topic)null, (Topic)null, (String)null,
                                (String)null, item, (Boolean)null, (Boolean)null,
                                theme.getId(), theme.getType(), theme.getOrder(),
                                theme, 0, (List)null, itemIndex, (ArrayList)null,
                                181119, (DefaultConstructorMarker)null));
                        // A 4dp divider follows the last game; mask 261631 keeps only divider4dp.
                        // A topic with no games gets only its header and no divider.
                        if (itemIndex == CollectionsKt.getLastIndex((List)theme.getGame())) {
                            list.add(new HomeViewModel.HomeItemData((Topic)null, (Topic)null, (Topic)null,
                                    (Topic)null, (Topic)null, (String)null,
                                    (String)null, (Game)null, (Boolean)null, true,
                                    (String)null, (String)null, (Integer)null,
                                    (Topic)null, 0, (List)null, 0, (ArrayList)null,
                                    261631, (DefaultConstructorMarker)null));
                        }
                    }
            }
        }

        // Mask 261887 keeps only divider, set to true. This row is added on every call, even when
        // listData is empty.
        list.add(new HomeItemData((Topic)null, (Topic)null, (Topic)null, (Topic)null,
                (Topic)null, (String)null, (String)null, (Game)null,
                true, (Boolean)null, (String)null, (String)null, (Integer)null,
                (Topic)null, 0, (List)null, 0, (ArrayList)null,
                261887, (DefaultConstructorMarker)null));
        return list;
    }

    @Override
    public boolean meetsTheEnd(int page) {
        return false;
    }

    @Override
    public Single<List<Topic>> load(int page) {
        Single homeList = this.mApiService.getHomeList(page, this.getPageSize()).flatMap((list) -> handleHomeIndexList(page, this, list));
        return homeList;
    }

    @Override
    public void postItemListLiveData(List listData) {
        if (recommendTopic != null || loadFailed) {
            super.postItemListLiveData(listData);
        }
    }

    @Override
    public void refresh() {
        mIsEditorEditorRecommendGameListReachEnd = false;
        mPageEditorEditorRecommendGameList = 1;
        super.refresh();
        loadHomeRecommend();
    }

    /**
     * Static setter that the recommend observer uses for loadFailed.
     */
    public static final void setLoadFailed(HomeViewModel $this, boolean loadFailed) {
        $this.loadFailed = loadFailed;
    }

    /**
     * Static entry that the recommend observer uses to post the download list.
     */
    public static final void updateDownloadList(HomeViewModel $this) {
        $this.postDownloadList();
    }

    /**
     * Static setter that the recommend observer uses to store the recommend topic.
     */
    public static final void setRecommendTopic(HomeViewModel $this, Topic recommendTopic) {
        $this.recommendTopic = recommendTopic;
    }
}
