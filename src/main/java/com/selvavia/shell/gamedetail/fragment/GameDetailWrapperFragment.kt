/*
 * When its view is created, this fragment chooses between the full game detail screen and a
 * take-down screen, and hosts the chosen one in a child container. The game id and a mirror-check
 * flag are read from arguments in onCreate, before the view exists. A missing id becomes an empty
 * string and a missing flag becomes false. The same arguments bundle is passed on unchanged to the
 * detail fragment.
 */
package com.selvavia.shell.gamedetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentGameDetailWrapperBinding

class GameDetailWrapperFragment: BaseFragment(0) {
    private lateinit var binding: FragmentGameDetailWrapperBinding
    private lateinit var gameId: String
    private var checkMirrorHasChanged = false
    /**
     * Replaces whatever child is in binding.fl, so it can run only after onCreateView has set
     * binding.
     */
    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out)
            .replace(binding.fl.id, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameId = arguments?.getString("data_game_id", "") ?: ""
        checkMirrorHasChanged =
            arguments?.getBoolean("data_game_check_mirror_is_changed", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameDetailWrapperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks short-circuit. A hidden game, for example, makes isValid false without
        // querying the block, mirror or download state.
        val isValid = !GameInfoRepository.isGameHidden(gameId)
                && !GameInfoRepository.isBlockedGame(gameId)
                && !GameInfoRepository.isMirrorIdOutdated(gameId, checkMirrorHasChanged)
                && !DownloadRepository.isDeleted(gameId)
        if (isValid) {
            val fragment = GameDetailFragment()
            fragment.arguments = arguments
            showFragment(fragment)
        } else {
            showFragment(GameTakeDownFragment())
        }
    }
}
