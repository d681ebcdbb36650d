/*
 * Shows a game's gift-pack page, taking its page id, game and source from the fragment arguments
 * and binding the view model to the layout. Packs from the view model fill a list that does not
 * scroll on its own inside a scroll view. Tapping a pack copies a code already received, asks the
 * view model to receive one, or, when logged out, offers a login whose success refreshes the
 * packs. Receive results come back as one-shot events that copy the code or toast an error, and
 * both update the matching item. Instruction images load in the background and are resized by
 * invalidateDrawable.
 */
package com.selvavia.shell.gamedetail.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.ErrorEntity
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.TokenRepository.ToLoginData
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.FragmentGameGiftPackBinding
import com.selvavia.shell.gamedetail.adapter.GameGiftPackAdapter
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel
import com.selvavia.shell.login.contract.LoginContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameGiftPackFragment : Hilt_GameGiftPackFragment(0) {
    private val viewModel: GameGiftPackViewModel by viewModels()

    /**
     * Stays empty when the argument is missing, and is passed unchanged to every view model call.
     */
    private var pageId = ""

    private lateinit var adapter: GameGiftPackAdapter
    /**
     * When the arguments carry no game, this is filled later from the view model's gameLD.
     */
    internal var game: Game? = null

    private lateinit var binding: FragmentGameGiftPackBinding
    /**
     * Registered in onCreate because result launchers must be registered before the fragment is
     * started.
     */
    internal lateinit var loginLauncher: ActivityResultLauncher<ToLoginData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("intent_gift_pack_page_id")?.let {
            pageId = it
        }
        arguments?.getParcelable<Game?>("intent_game")?.let {
            game = it
        }
        // With no source argument, the page counts as opened from game details.
        viewModel.source = arguments?.getString("intent_gift_pack_source") ?: PAGE_FROM_DETAIL
        loginLauncher = registerForActivityResult(LoginContract()) { isLogin ->
            if (isLogin) {
                viewModel.refreshGiftPacks(pageId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local shadows the field, which is only assigned on the next statements, so the
        // binding setup inside apply cannot use the field yet.
        val binding = FragmentGameGiftPackBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GameGiftPackFragment.viewModel
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Re-checked on every layout pass, since the content height changes after packs are
        // submitted and images load.
        binding.scrollView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v is NestedScrollView) {
                showNoMore(v)
            }
        }
        viewModel.giftPacks.observe(viewLifecycleOwner) {
            // The empty placeholder is toggled, but the list is still submitted, so an empty
            // result clears old items.
            binding.llEmpty.visibleIf(it.isEmpty())
            adapter.submitList(it)
        }

        viewModel.pageInfo.observe(viewLifecycleOwner) {
            // pageInfo has a second observer below for the instructions; this one only loads the
            // header image.
            SdgImageHelper.loadImage(this, it.topImage, binding.ivIcon)
        }

        viewModel.giftPackFeedbackDestination.observe(viewLifecycleOwner, EventObserver {
            context?.let { ctx ->
                IntentUtils.toGiftPackFeedback(ctx, it, game)
            }
        })

        viewModel.receiveSuccessfully.observe(viewLifecycleOwner, EventObserver {
            val giftPackId = it.first
            val code = it.second
            copyCode(code)
            // The code is copied first, then the item gets the code and SUCCESS_CODE so it shows
            // as received.
            adapter.updateGiftPackItem(giftPackId, code, SUCCESS_CODE)
        })

        viewModel.receiveGiftPackStatus.observe(viewLifecycleOwner, EventObserver {
            val giftPackId = it.first
            val error = it.second
            handleReceiveError(giftPackId, error)
        })

        viewModel.goBackAction.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })

        // makeDeeplink asks for a drawable for each image url. An empty BitmapDrawable is returned
        // at once and filled by invalidateDrawable when the bitmap arrives. With no context, null
        // is returned.
        viewModel.pageInfo.observe(viewLifecycleOwner) { info ->
            binding.tvInstructions.makeDeeplink(info.instruction) { url ->
                context?.let {
                    val drawable = BitmapDrawable(resources, null as Bitmap?)
                    SdgImageHelper.loadImageIntoBitmap(this, url, { bitmap ->
                        invalidateDrawable(resources, drawable, bitmap)
                    })
                    drawable
                }
            }
        }

        // Only when no game came in the arguments; in that case loadGiftPackInfo below gets null
        // for the game.
        if (game == null) {
            viewModel.gameLD.observe(viewLifecycleOwner) {
                game = it
            }
        }
        viewModel.loadGiftPackInfo(pageId, game)
    }

    private fun handleReceiveError(giftPackId: String, errorEntity: ErrorEntity<String>) {
        // An empty code together with the error code is stored on the item, so the item shows the
        // failure.
        adapter.updateGiftPackItem(giftPackId, "", errorEntity.code)
        val errorStringRes = getErrorResId(errorEntity.code)
        context?.getString(errorStringRes)?.let {
            ToastHelper.toast(it)
        }
    }

    private fun copyCode(code: String) {
        context?.let {
            val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(COPY_LABEL, code)
            clipboardManager.setPrimaryClip(clipData)
            ToastHelper.toast(it.getString(R.string.copy_successfully))
        }
    }

    private fun initView() {
        // Items already received only copy their code again, while others are marked loading
        // before the receive request starts.
        adapter = GameGiftPackAdapter {
            if (TokenRepository.isUserLogin()) {
                // 已登录
                if (it.me.isReceive) {
                    copyCode(it.code)
                } else {
                    it.isLoading = true
                    viewModel.receiveCode(pageId, it, game)
                }
            } else {
                // 未登录
                context?.let { ctx ->
                    TokenRepository.showRequireLoginDialog(
                        ctx,
                        confirmCallback = {
                            val loginData = ToLoginData(
                                SOURCE,
                                game?.id,
                                game?.name,
                                game?.category,
                                game?.nameSuffix,
                                game?.nameTag
                            )
                            loginLauncher.launch(loginData)
                        }
                    )
                }
            }
        }

        binding.rvGiftPack.apply {
            // Vertical scrolling is turned off so the NestedScrollView does all scrolling and the
            // list lays out every item at full height.
            layoutManager = object : LinearLayoutManager(this@GameGiftPackFragment.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = this@GameGiftPackFragment.adapter
        }
    }

    /**
     * v[0] is the scroll view's content child. If the viewport is at least as tall as the content,
     * everything fits and the bottom label is shown. Otherwise the label at the end of the
     * scrolling content is shown.
     */
    private fun showNoMore(v: NestedScrollView) {
        binding.tvNoMore.visibility =
            if (v.height >= v[0].height) View.INVISIBLE else View.VISIBLE
        if (v.height >= v[0].height) {
            binding.tvNoMore.visibility = View.GONE
            binding.tvNoMoreBottom.visibility = View.VISIBLE
        } else {
            binding.tvNoMore.visibility = View.VISIBLE
            binding.tvNoMoreBottom.visibility = View.GONE
        }
    }

    /**
     * Keeps an image at its own size if it fits the text view's width, else scales it to that
     * width while keeping the aspect ratio. Example: a 1080 by 540 bitmap in a 720 wide view
     * becomes 720 by 720 * 540 / 1080 = 360. Integer division truncates the height.
     */
    internal fun invalidateDrawable(resourse: Resources, drawable: BitmapDrawable, bitmap: Bitmap) {
        // Sizes are converted from the bitmap's own density to the screen density before
        // comparing.
        val originWidth = bitmap.getScaledWidth(resourse.displayMetrics.densityDpi)
        val originHeight = bitmap.getScaledHeight(resourse.displayMetrics.densityDpi)

        val result = if (originWidth <= binding.tvInstructions.width) {
            originWidth to originHeight
        } else {
            binding.tvInstructions.width to binding.tvInstructions.width * originHeight / originWidth
        }

        val resultWidth = result.first
        val resultHeight = result.second
        drawable.bitmap = bitmap
        val rect = Rect(0, 0, resultWidth, resultHeight)
        drawable.bounds = rect
        // The text view's height limit grows by the image height each time an image loads, so it
        // can show the taller content.
        binding.tvInstructions.maxHeight = binding.tvInstructions.height + rect.height()
    }

    companion object {
        private const val COPY_LABEL = "礼包码"
        private const val SOURCE = "礼包领取"

        /**
         * These are compared with the error code in receive errors. Only INVALID, DUPLICATE and
         * FINISH have their own messages.
         */
        const val ERROR_CODE_NO_LOGIN = 401001
        const val ERROR_CODE_INVALID = 403001
        const val ERROR_CODE_FAIL = 400001
        const val ERROR_CODE_DUPLICATE = 403012
        const val ERROR_CODE_FINISH = 403017
        const val SUCCESS_CODE = 200
        const val PAGE_FROM_DETAIL = "游戏详情"
        const val PAGE_FROM_SEARCH = "搜索结果"

        /**
         * Gives a fragment with no arguments, so pageId stays empty and game null unless arguments
         * are set afterwards.
         */
        fun newInstance() = GameGiftPackFragment()

        /**
         * Every unlisted code, including ERROR_CODE_NO_LOGIN and ERROR_CODE_FAIL, falls back to
         * the generic receive error message.
         */
        @StringRes
        fun getErrorResId(code: Int): Int {
            return when (code) {
                ERROR_CODE_INVALID -> R.string.gift_pack_invalid
                ERROR_CODE_DUPLICATE -> R.string.gift_pack_duplicate
                ERROR_CODE_FINISH -> R.string.gift_pack_finish
                else -> R.string.gift_pack_receive_error
            }
        }
    }
}
