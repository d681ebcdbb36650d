/*
 * Shows a list of game actions, a list of protections and an intercept count, all fed by LiveData
 * from FlashPlayProtectionViewModel, which is asked to fetch again each time the fragment starts.
 * onViewCreated wires up the two RecyclerViews, the observers and a subtitle tap that opens a tips
 * dialog. When the arguments mark the launch as coming from the game space, it also builds a
 * GameSpaceData from the argument strings and shows the game space floating view.
 */
package com.selvavia.shell.flashplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.toResString
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentFlashPlayProtectionBinding
import com.selvavia.shell.dialog.FlashPlayProtectionTipsDialogFragment
import com.selvavia.shell.flashplay.adapter.FlashPlayProtectionAdapter
import com.selvavia.shell.flashplay.adapter.GameSectionAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlashPlayProtectionFragment :
    Hilt_FlashPlayProtectionFragment<FragmentFlashPlayProtectionBinding, FlashPlayProtectionViewModel>(
    ) {

    /**
     * Resolved to a string once, when the fragment instance is constructed.
     */
    val source = R.string.data_track_source_play_protection.toResString()

    private val viewModel: FlashPlayProtectionViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentFlashPlayProtectionBinding {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return FragmentFlashPlayProtectionBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen refreshes the data.
        viewModel.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = resources.getString(R.string.flash_play_protection_title)
        setTitle(title)

        val gameActionsAdapter = GameSectionAdapter()
        val protectionsAdapter = FlashPlayProtectionAdapter()
        viewBinding.gameActions.layoutManager = LinearLayoutManager(context)
        viewBinding.gameActions.adapter = gameActionsAdapter
        viewBinding.protects.layoutManager = LinearLayoutManager(context)
        viewBinding.protects.adapter = protectionsAdapter

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not doubled when the view is recreated.
        viewModel.protectionList.observe(viewLifecycleOwner) {
            protectionsAdapter.submitData(it)
        }

        viewModel.actionList.observe(viewLifecycleOwner) {
            gameActionsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        viewBinding.subtitle.setOnClickListener {
            FlashPlayProtectionTipsDialogFragment.show(requireContext())
        }
        // Comparing with true covers missing arguments: a null bundle gives false.
        val fromGameSpace = arguments?.getBoolean(KEY_IS_FROM_GAME_SPACE, false) == true
        if (fromGameSpace) {
            // A missing string argument becomes an empty string instead of preventing the floating
            // view from showing.
            val gamePackageName= arguments?.getString(KEY_PACKAGE_NAME) ?: ""
            val gameIdStr= arguments?.getString(KEY_GAME_ID) ?: ""
            val gameTitle= arguments?.getString(KEY_GAME_NAME) ?: ""
            // The icon value is read from the KEY_NAME_SUFFIX argument.
            val icon= arguments?.getString(KEY_NAME_SUFFIX) ?: ""
            val nameTag= arguments?.getString(KEY_NAME_TAG) ?: ""
            val gameRunType= arguments?.getString(KEY_RUN_TYPE) ?: ""
            GameSpaceFabHelper.showFloating(
                GameSpaceFabHelper.GameSpaceData(
                    gamePackageName,
                    gameIdStr,
                    gameTitle,
                    icon,
                    nameTag,
                    gameRunType
                )
            )
        }
        viewModel.shanWanProtectCount.observe(viewLifecycleOwner) {
            viewBinding.tvInterceptNumber.text = it.toString()
        }
    }

    companion object {
        /**
         * Only this key and KEY_IS_FROM_GAME_SPACE are public. The other argument keys are private
         * to this class.
         */
        const val KEY_PACKAGE_NAME = "key_package_name"

        const val KEY_IS_FROM_GAME_SPACE = "key_is_from_game_space"

        private const val KEY_GAME_NAME = "key_game_name"

        private const val KEY_GAME_ID = "key_game_id"

        private const val KEY_NAME_TAG = "key_name_tag"

        private const val KEY_NAME_SUFFIX = "key_name_suffix"

        private const val KEY_RUN_TYPE = "key_run_type"
    }


}
