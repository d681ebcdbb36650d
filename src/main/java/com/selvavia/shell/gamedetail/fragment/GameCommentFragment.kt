/*
 * Screen for writing or editing a game review made of a star rating and free text. onCreate reads
 * the destination argument and passes its game and existing comment to the view model. It then
 * picks the starting stars and text, preferring a saved draft, then the existing comment, then the
 * passed star. onViewCreated loads those values into the views and subscribes to view-model
 * events. A submit event is checked locally before doSubmit runs, and on success the new comment
 * is returned to the calling activity. Leaving with edits offers to save a draft.
 */
package com.selvavia.shell.gamedetail.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.fullName
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.CustomRatingBar
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentGameCommentBinding
import com.selvavia.shell.gamedetail.data.GameCommentDestination
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameCommentFragment : Hilt_GameCommentFragment() {

    companion object {
        /**
         * Character limit that verifyCanSubmit checks against the edit field's length; longer text
         * blocks submission with a toast.
         */
        private const val COMMENT_MAX_LENGTH = 2000
    }

    private lateinit var binding: FragmentGameCommentBinding
    /**
     * Star value chosen in onCreate and applied to the rating bar. It also stays the baseline
     * back() compares against to detect an unsaved rating change.
     */
    private var progress: Int = 0
    private val viewModel: GameCommentViewModel by viewModels()
    /**
     * Text chosen in onCreate and put into the edit field, and kept as back()'s baseline for
     * detecting edited text.
     */
    private var comment: String = ""
    private val loading by lazy { LoadingDialog() }

    /**
     * Tip strings indexed directly by rating-bar progress, so index 0 goes with no stars and index
     * 5 with five stars.
     */
    private val starTips: List<Int> = listOf(
        R.string.i_want_to_comment,
        R.string.it_does_not_feel_good,
        R.string.that_is_it,
        R.string.just_so_so,
        R.string.very_good_worth_a_try,
        R.string.excellent_highly_recommended
    )

    /**
     * Finishes at once when both the current rating and the trimmed text equal the values loaded
     * in onCreate. For example, opening with 3 stars and tapping 4 shows the dialog, where
     * confirming stores rating and text through saveCommentDraft before finishing and cancelling
     * just finishes.
     */
    private fun back() {
        val progress = binding.ratingBar.progress
        val content = binding.etComment.text.trim().toString()
        if (content == comment && progress == this.progress) {
            activity?.finish()
            return
        }
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.game_comment_dialog_save_draft_title),
            getString(R.string.game_comment_dialog_save_draft_hint),
            getString(R.string.game_comment_dialog_save_draft_confirm),
            getString(R.string.game_comment_dialog_cancel),
            {
                viewModel.saveCommentDraft(progress, content)
                activity?.finish()
            },
            {
                activity?.finish()
            }
        )
    }

    override fun onBackPressed(): Boolean {
        // System back goes through the same change check as the toolbar arrow.
        back()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, progress stays 0 and comment stays empty, and the view model
        // gets no game.
        arguments?.getParcelable<GameCommentDestination>("intent_game_comment_destination")
            ?.let {
                val (game, star, comment) = it
                viewModel.initGame(game)
                viewModel.initGameComment(comment)

                val commentDraft = viewModel.getCommentDraft()
                // The draft wins over the existing comment, and the existing comment wins over the
                // star passed in the destination.
                progress = commentDraft?.star
                    ?: comment?.star
                            ?: star
                this@GameCommentFragment.comment = commentDraft?.draft
                    ?: comment?.content
                            ?: ""
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameCommentBinding.inflate(inflater, container, false)
        // Lets the bound layout observe LiveData through the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        binding.ratingBar.setOnProgressChangeListener(object :
            CustomRatingBar.OnProgressChangeListener {
            override fun onChange(progress: Int) {
                // Runs on each rating change so the tip line follows the selected star count.
                binding.tvStarTips.setText(starTips[progress])
            }
        })

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts raw characters, including whitespace, which is the same length the
                // max-length check uses.
                val str = s?.length ?: 0
                binding.tvWordsNumber.setText(getString(R.string.entered_words, str))
            }
        })

        binding.ratingBar.setProgressWithInvalidate(progress)
        // The TextWatcher is already attached here, so setting the initial text also updates the
        // character counter.
        binding.etComment.setText(comment)

        binding.ivLeft.setOnClickListener {
            back()
        }

    }

    private fun initViewModel() {
        binding.viewModel = viewModel

        // Submission is started from the view model, and the rating and text are read straight
        // from the views.
        viewModel.submitCommentAction.observe(viewLifecycleOwner, EventObserver {
            if (verifyCanSubmit()) {
                val progress = binding.ratingBar.progress
                var content = binding.etComment.text.toString()
                if (content.isBlank()) {
                    content = getString(starTips.getOrNull(progress) ?: 0)
                }
                viewModel.doSubmit(progress, content)
            }
        })

        // The loading dialog is shown while the view model reports work in progress and dismissed
        // when it stops.
        viewModel.isLoading().observe(viewLifecycleOwner, EventObserver {
            if (it) {
                loading.show(childFragmentManager, "loading")
            } else {
                loading.dismiss()
            }
        })

        viewModel.viewCommentRuleAction.observe(viewLifecycleOwner, EventObserver {
            context?.let {
                IntentUtils.toWeb(
                    it,
                    getString(R.string.url_comment_rule),
                    "评论规范"
                )
            }
        })

        viewModel.commentSuccessfully.observe(viewLifecycleOwner, EventObserver {
            // Hands the returned comment to the caller under "intent_game_comment" with RESULT_OK,
            // then closes the screen.
            val intent = Intent()
            intent.putExtra("intent_game_comment", it)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })

        viewModel.commentFailure.observe(viewLifecycleOwner, EventObserver {
            ToastHelper.toast(getString(R.string.net_error_and_retry))
        })

        // Fills the header icon and full name whenever the game value changes.
        viewModel.game.observe(viewLifecycleOwner) {
            binding.ivIcon.showGame(it, this)
            binding.tvGameName.text = it.fullName
        }

    }

    private fun showToast(@StringRes tipResId: Int) {
        ToastHelper.toast(getString(tipResId))
    }

    /**
     * Checks run in order: a star is set, then the text is not blank, then the length is within
     * the limit. Only the first failing check shows its toast, so 0 stars with empty text shows
     * just the star hint.
     */
    private fun verifyCanSubmit(): Boolean {
        if (binding.ratingBar.progress == 0) {
            showToast(R.string.game_comment_star_require_tips)
            return false
        }

        if (binding.etComment.text.isBlank()) {
            showToast(R.string.game_comment_content_require_tips)
            return false
        }

        if (binding.etComment.length() > COMMENT_MAX_LENGTH) {
            showToast(R.string.game_comment_content_more_tips)
            return false
        }

        return true
    }

}
