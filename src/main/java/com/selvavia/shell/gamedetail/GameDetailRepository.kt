/*
 * Wraps the remote comment, article, gift pack and game-detail endpoints together with the local
 * draft store for one game's detail screen. Drafts are stored under an id derived from the current
 * profile and the game, so every draft call needs a profile and does nothing without one. Comment,
 * edit and reply requests share one request body that carries device information gathered at call
 * time. Comment loading combines the user's own comment with a page of other comments into one
 * list for display, and any error becomes a single failure item.
 */
package com.selvavia.shell.gamedetail

import com.selvavia.App
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.extension.rank
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GameSortList
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.data.GiftPackPage
import com.selvavia.shell.data.Permission
import com.selvavia.shell.data.ReceiveGiftPack
import com.selvavia.shell.data.Url
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.CommentRequest
import com.selvavia.shell.gamedetail.data.GameCommentDraft
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.data.GameDetailLoadCommentFailureItem
import com.selvavia.shell.gamedetail.data.GameDetailMyCommentItem
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class GameDetailRepository @Inject constructor(
    private val apiService: ApiService,
    private val gameCommentDraftDao: GameCommentDraftDao,
) {

    /**
     * LATEST_SORT and DEFAULT_SORT are the two sort values sent with a comment page request;
     * IMAGE_TYPE, FILE and FILE_TYPE shape an image upload.
     */
    companion object {
        private const val LATEST_SORT = "latest"
        private const val DEFAULT_SORT = ""
        private const val IMAGE_TYPE = "libao_feedback"
        private const val FILE = "file"
        private const val FILE_TYPE = "image/jpeg"
    }

    /**
     * Returns null when no profile is present; otherwise the draft id comes from the profile id
     * and the game id, so each user keeps a separate draft per game.
     */
    fun loadGameCommentDraft(gameId: String): GameCommentDraft? {
        return ProfileRepository.value()?.run {
            gameCommentDraftDao.getGameCommentDraftById(
                GameCommentDraft.generateDraftId(id, gameId)
            )
        }
    }

    /**
     * Evaluates to null and saves nothing when no profile is present; star defaults to 0 when the
     * caller omits it.
     */
    fun saveCommentDraft(gameId: String, star: Int = 0, draft: String) =
        ProfileRepository.value()?.run {
            val id = GameCommentDraft.generateDraftId(id, gameId)
            val t = GameCommentDraft(id, star, draft)
            gameCommentDraftDao.insertGameCommentDraft(t)
        }

    fun deleteCommentDraft(gameId: String) =
        ProfileRepository.value()?.run {
            // Uses the same generated id as load and save, so it targets the draft stored for this
            // user and game.
            val id = GameCommentDraft.generateDraftId(id, gameId)
            val t = GameCommentDraft(id, 0, "")
            gameCommentDraftDao.deleteGameCommentDraft(t)
        }

    /**
     * Read freshly on each comment, edit and reply call; the gamespace version depends on runType,
     * and a null adSdkVersion is passed through as null.
     */
    private fun getDeviceInfo(runType: String, adSdkVersion: String?): CommentRequest.Device {
        val meta = MetaUtil.getMeta()
        val gameSpaceVersion = VaHelper.getGameSpaceVersionWithTunType(runType)
        return CommentRequest.Device(
            os = meta.os,
            mac = meta.mac,
            model = meta.model,
            manufacturer = meta.manufacturer,
            android_sdk = meta.androidSdk,
            android_version = meta.androidVersion,
            network = meta.network,
            android_id = MetaUtil.getAndroidId(),
            gamespace_version = gameSpaceVersion,
            rom = meta.rom,
            ad_sdk_version = adSdkVersion
        )
    }

    /**
     * Device information is collected when this method is called, not when the returned Single is
     * subscribed.
     */
    fun comment(gameId: String, star: Int, content: String, runType: String, adSdkVersion: String?): Single<GameComment> {
        val deviceInfo = getDeviceInfo(runType, adSdkVersion)
        val commentRequest = CommentRequest(content = content, star = star, device = deviceInfo)
        return apiService.postGameComment(
            gameId = gameId,
            body = commentRequest.toRequestBody()
        )
    }

    fun editComment(
        gameId: String,
        commentId: String,
        star: Int,
        content: String,
        runType: String,
        adSdkVersion: String?
    ): Single<GameComment> {
        val deviceInfo = getDeviceInfo(runType, adSdkVersion)
        val commentRequest = CommentRequest(content = content, star = star, device = deviceInfo)
        // Sends the same body shape as comment, but to the endpoint for an existing comment id.
        return apiService.editGameComment(
            gameId = gameId,
            commentId = commentId,
            body = commentRequest.toRequestBody()
        )
    }

    fun deleteComment(gameId: String, commentId: String): Observable<ResponseBody> {
        return apiService.deleteComment(gameId, commentId)
    }

    fun loadGameDetailComments(
        gameId: String,
        page: Int,
        pageSize: Int,
        isDefaultSort: Boolean
    ): Single<MutableList<BaseGameCommentData>> {
        // isDefaultSort true sends the empty sort value, false sends "latest".
        return apiService.getGameComments(
            gameId,
            page,
            pageSize,
            if (isDefaultSort) DEFAULT_SORT else LATEST_SORT
        ).map { list ->
            list.mapIndexed { index, item ->
                val first = page == 1 && index == 0
                GameDetailCommentItem(
                    isFirst = first,
                    comment = item.apply {
                        // Fills in an empty Me on the item itself when the server omitted it, so
                        // later code never sees a null me.
                        me = me ?: GameComment.Me()
                    },
                    isDefaultSort
                )
            }.toMutableList()
        }
    }

    fun loadGameMyComment(userId: String, gameId: String):
            Single<GameDetailMyCommentItem> {
        return apiService.getMyGameComment(userId, gameId).map {
            // The same empty-Me default as in the comment list is applied before the blank-id
            // check.
            it.me = it.me ?: GameComment.Me()
            // A blank id means the user has not commented yet
            val myComment = if (it.id.isBlank()) null else it
            GameDetailMyCommentItem(myComment)
        }
    }

    fun loadGameComments(
        gameId: String,
        page: Int,
        pageSize: Int,
        isDefaultSort: Boolean
    ): Single<MutableList<BaseGameCommentData>> {
        // With no profile or a blank id, no request is made for the user's own comment and an
        // empty item is used instead.
        val userId = ProfileRepository.value()?.id
        val myHotCommentSingle = if (userId.isNullOrBlank()) {
            Single.just(GameDetailMyCommentItem(null))
        } else {
            loadGameMyComment(
                userId,
                gameId
            )
        }
        val hotCommentsSingle = loadGameDetailComments(
            gameId,
            page,
            pageSize,
            isDefaultSort
        )
        // zip needs both requests to succeed; an error from either one replaces the whole result
        // with a single failure item.
        return Single.zip(
            myHotCommentSingle,
            hotCommentsSingle
        ) { myHotComment, hotComments ->
            // The user's own comment goes first; an empty list gets a placeholder item
            hotComments.also {
                // The user's own item is inserted at index 0 on every page request, even when it
                // holds no comment.
                it.add(0, myHotComment)
                // Example: an empty page gives a list holding only the user's item, size 1, so one
                // placeholder is appended; a page with one comment gives size 2 and no
                // placeholder.
                if (it.size < 2) {
                    it.add(GameDetailCommentItem(isFirst = true, comment = null, isDefaultSort))
                }
            }
        }.onErrorReturnItem(mutableListOf(GameDetailLoadCommentFailureItem()))
    }

    fun loadGameArticles(
        gameId: String,
        page: Int,
        size: Int
    ): Observable<List<Article>> {
        // Channel and app version come from App and are sent with every article page request.
        return apiService.loadGameArticles(
            gameId = gameId,
            channel = App.channel,
            version = App.appVersion,
            page = page,
            pageSize = size
        )
    }

    fun getGiftPackList(pageId: String): Single<MutableList<GiftPack>> {
        // Copies the server list into a mutable list for the caller.
        return apiService.getGiftPackList(pageId).map { it.toMutableList() }
    }

    private fun getGiftPackInfo(pageId: String): Single<GiftPackPage> {
        return apiService.getGiftPackPageInfo(pageId)
    }

    fun loadGiftPackInfo(pageId: String): Observable<GameGiftPackViewModel.Data> {
        // Both requests run together and a failure in either one fails the combined result.
        return Single.zip(getGiftPackInfo(pageId), getGiftPackList(pageId)) { giftPackPage, giftPacks ->
            GameGiftPackViewModel.Data(giftPackPage, giftPacks)
        }.toObservable()
    }

    fun loadGameDetailData(gameId: String): Observable<Game> {
        // The rank request runs only after the detail arrives, one after the other.
        return apiService.getGameDetail(gameId).flatMap {
            try {
                // blockingGet blocks the thread this emission is delivered on until the rank
                // request finishes.
                it.rank = apiService.getGameDetailRank(gameId, App.appVersion, App.channel).blockingGet()
            } catch (e: Exception) {
                // The game is still emitted when its rank cannot be loaded
            }
            // If the rank request threw, the game is emitted with whatever rank it already had.
            Observable.just(it)
        }
    }

    fun loadGameDetailSortList(gameId: String): Observable<GameSortList> {
        return apiService.getGameDetailSortList(gameId)
    }

    fun loadGamePermissions(gameId: String): Observable<List<Permission>> {
        return apiService.loadGamePermissions(gameId)
    }

    fun loadCommentReply(
        gameId: String,
        commentId: String,
        page: Int,
        size: Int
    ): Single<List<GameComment.ReplyDetail>> {
        return apiService.loadCommentReply(gameId, commentId, page, size)
    }

    fun postCommentReply(
        gameId: String,
        commentId: String,
        content: String,
        runType: String,
        adSdkVersion: String?
    ): Observable<GameComment.ReplyDetail> {
        val deviceInfo = getDeviceInfo(runType, adSdkVersion)
        // A reply is sent with star 0, reusing the comment request shape and device information.
        val request = CommentRequest(content, 0, deviceInfo)
        return apiService.postCommentReply(gameId, commentId, request.toRequestBody())
    }

    fun deleteCommentReply(
        gameId: String,
        commentId: String,
        replyId: String
    ): Single<ResponseBody> {
        return apiService.deleteCommentReply(gameId, commentId, replyId)
    }

    fun likeReply(gameId: String, commentId: String, replyId: String): Single<ResponseBody> {
        return apiService.likeReply(gameId, commentId, replyId)
    }

    fun unlikeReply(gameId: String, commentId: String, replyId: String): Single<ResponseBody> {
        return apiService.unlikeReply(gameId, commentId, replyId)
    }

    fun receiveCode(pageId: String, giftPackId: String): Observable<ReceiveGiftPack> {
        return apiService.receiveCode(pageId, giftPackId)
    }

    fun voteComment(gameId: String, commentId: String, vote: Boolean): Single<ResponseBody> {
        // vote true adds the vote and false removes it; each direction uses its own endpoint.
        return if (vote) apiService.voteComment(gameId, commentId) else
            apiService.unVoteComment(gameId, commentId)
    }

    fun dislikeComment(gameId: String, commentId: String, dislike: Boolean): Single<ResponseBody> {
        // dislike true adds the dislike and false removes it, following the same pattern as
        // voteComment.
        return if (dislike) apiService.dislikeComment(gameId, commentId) else
            apiService.unDislikeComment(gameId, commentId)
    }

    fun uploadImage(file: File): Single<Url> {
        // The part is always labelled image/jpeg, whatever format the file actually holds.
        val requestFile: RequestBody =
            file.asRequestBody(FILE_TYPE.toMediaTypeOrNull())
        // The form field is named by FILE and carries the file's own name as its file name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData(FILE, file.name, requestFile)
        return apiService.uploadImage(IMAGE_TYPE, file = body)
    }
}
