/*
 * Backs a game's gift pack page: it loads the page and its gifts, lets the user claim a gift code,
 * and refreshes the list on demand. Each request is an RxJava stream whose subscription is added
 * to one shared CompositeDisposable, and results reach the UI only through LiveData, with one-off
 * actions wrapped in Event. loadGiftPackInfo drives pageState and may also fetch the game,
 * receiveCode reports a claim's success or its parsed server error, and refreshGiftPacks swaps the
 * list while toggling isLoading. The public source must be assigned before a page load can succeed
 * with a game, because that path reads it for logging.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.ErrorEntity
import com.selvavia.core.common.Event
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.tagNameList
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.data.GiftPackPage
import com.selvavia.shell.gamedetail.GameDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

@HiltViewModel
class GameGiftPackViewModel @javax.inject.Inject constructor(
    private val repository: GameDetailRepository
) : ViewModel() {
    /**
     * Holds every subscription made here so onCleared can dispose them together and no callback
     * writes LiveData after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val pageStateUi = PageStateUi()
    val pageState = pageStateUi.loadState

    private val _pageInfo = MutableLiveData<GiftPackPage>()
    val pageInfo: LiveData<GiftPackPage> get() = _pageInfo

    private val _giftPacks = MutableLiveData<List<GiftPack>>()
    val giftPacks: LiveData<List<GiftPack>> get() = _giftPacks

    private val _gameLD by lazy { MutableLiveData<Game>() }
    val gameLD: LiveData<Game> by lazy { _gameLD }

    private val _giftPackFeedbackDestination = MutableLiveData<Event<ArrayList<GiftPack>>>()
    val giftPackFeedbackDestination: LiveData<Event<ArrayList<GiftPack>>> get() = _giftPackFeedbackDestination

    private val _receiveSuccessfully = MutableLiveData<Event<Pair<String, String>>>()
    val receiveSuccessfully: LiveData<Event<Pair<String, String>>> get() = _receiveSuccessfully

    private val _receiveGiftPackStatus = MutableLiveData<Event<Pair<String, ErrorEntity<String>>>>()
    val receiveGiftPackStatus: LiveData<Event<Pair<String, ErrorEntity<String>>>> get() = _receiveGiftPackStatus

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _goBackAction = MutableLiveData<Event<Unit>>()
    val goBackAction: LiveData<Event<Unit>> get() = _goBackAction

    /**
     * Read only in loadGiftPackInfo's success path when a game is known; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var source: String

    private fun logReceiveGift(
        game: Game?,
        giftPack: GiftPack,
        giftCode: String,
        isSuccess: Boolean,
        failReason: String
    ) {
        // With no game, the claim is neither logged nor reported by this method.
        if (game != null) {
            LogUtils.logReceiveGIft(
                game,
                giftPack,
                giftCode,
                isSuccess,
                failReason
            )
        }
    }

    /**
     * Only an HttpException whose error body parses as ErrorEntity produces a log entry and a
     * status event; any other throwable, a missing body or malformed JSON ends here with nothing
     * emitted.
     */
    private fun parseError(game: Game?, giftPack: GiftPack, throwable: Throwable) {
        if (throwable is HttpException) {
            val json = throwable.response()?.errorBody()?.string()
            val errorEntity = if (json != null) {
                try {
                    GsonUtils.getGson()
                        .fromJson<ErrorEntity<String>>(json, object : TypeToken<ErrorEntity<String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (errorEntity != null) {
                logReceiveGift(
                    game,
                    giftPack,
                    giftPack.code,
                    false,
                    errorEntity.data ?: ""
                )
                // The gift id is paired with the error so the observer can tell which gift's claim
                // failed.
                _receiveGiftPackStatus.value = Event(Pair(giftPack.id, errorEntity))
            }
        }
    }

    /**
     * Moves pageState to loading, then to success or failed; the gift list and page info are
     * published only on success.
     */
    fun loadGiftPackInfo(pageId: String, game: Game?) {
        pageStateUi.toLoading()
        repository.loadGiftPackInfo(pageId)
            .flatMap {
                // Fetch the game when the caller has none, then order the gifts by sort code
                if (game == null) {
                    // blockingLast waits for the game stream to finish on the thread running
                    // flatMap; if that stream fails or is empty it throws, flatMap turns that into
                    // onError, and the whole page load is marked failed.
                    it.game = repository.loadGameDetailData(it.giftPage.gameId).blockingLast()
                }
                // The sort is stable, so sort codes 3, 1, 1 come out as 1, 1, 3, with the two
                // gifts that share 1 kept in server order.
                it.giftList = it.giftList.sortedWith(kotlin.Comparator { o1, o2 -> compareValues(o1.sortCode, o2.sortCode) })
                Observable.just(it)
            }
            .compose(applySchedulers())
            .subscribe(SdgObserver.ObserverBuilder.create {
                onSubscribe {
                    compositeDisposable.add(it)
                }
                onSuccess {
                    pageStateUi.toLoadSuccess()
                    _pageInfo.value = it.giftPage
                    _giftPacks.value = it.giftList
                    // The game is published only if it was fetched here, so a game the caller
                    // passed in is not echoed back.
                    if (game == null && it.game != null) {
                        _gameLD.value = it.game
                    }
                    // The caller's game wins; the fetched one is used only when none was passed.
                    val cGame = game ?: it.game
                    cGame?.let { g ->
                        LogUtils.logGiftDetailClick(
                            g.id,
                            g.name,
                            g.nameSuffix,
                            g.nameTag,
                            g.runType,
                            g.tagNameList,
                            source
                        )
                    }
                }
                onError {
                    pageStateUi.toLoadFailed()
                }
            })
    }

    /**
     * Carries one load result through the stream; its fields are var so flatMap can add the game
     * and the sorted list in place.
     */
    data class Data(var giftPage: GiftPackPage, var giftList: List<GiftPack>, var game: Game? = null)

    fun goBack() {
        _goBackAction.value = Event(Unit)
    }

    fun navigateToGiftPackFeedbackPage() {
        // Does nothing until a list has loaded; a copy is sent so the receiver doesn't share the
        // live list.
        giftPacks.value?.let {
            _giftPackFeedbackDestination.value = Event(ArrayList(it))
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Claims one gift's code; success and failure are each reported through their own event, keyed
     * by the gift id.
     */
    fun receiveCode(pageId: String, giftPack: GiftPack, game: Game?) {
        repository.receiveCode(pageId, giftPack.id)
            .compose(applySchedulers())
            .subscribe(SdgObserver.ObserverBuilder.create {
                onSubscribe {
                    compositeDisposable.add(it)
                }
                onSuccess {
                    logReceiveGift(
                        game,
                        giftPack,
                        it.code,
                        true,
                        ""
                    )
                    _receiveSuccessfully.value = Event(Pair(giftPack.id, it.code))
                }
                onError {
                    parseError(game, giftPack, it)
                }
                onFinal {
                    // Runs after both success and failure, so the gift's loading flag is cleared
                    // whatever the outcome.
                    giftPack.isLoading = false
                }
            })
    }

    /**
     * Replaces the whole gift list without touching pageState, so a failed refresh keeps the
     * previous list on screen.
     */
    fun refreshGiftPacks(pageId: String) {
        _isLoading.value = true
        repository.getGiftPackList(pageId)
            .compose(applySingleSchedulers())
            .subscribe(object : Response<List<GiftPack>>() {
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    // The superclass failure handling runs first, then the spinner flag is reset
                    // just as on success.
                    _isLoading.value = false
                }

                override fun onSuccess(data: List<GiftPack>) {
                    _giftPacks.value = data
                    _isLoading.value = false
                }
            })
            .addToDispose(compositeDisposable)
    }
}
