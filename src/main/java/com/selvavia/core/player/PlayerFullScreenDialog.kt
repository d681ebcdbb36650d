package com.selvavia.core.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseBindingActivity
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogPlayerFullscreenBinding
import com.selvavia.shell.gamedetail.player.GameDetailPlayerUIHelper

/**
 * A game's video full screen: its own player on this screen's player view, bound through
 * GameDetailPlayerUIHelper's activity variant (the exit button finishes this screen). The video
 * goes on from the position the player last stored for its URL.
 */
class PlayerFullScreenDialog : BaseBindingActivity<DialogPlayerFullscreenBinding>() {

    override fun onCreateViewBinding(savedInstanceState: Bundle?): DialogPlayerFullscreenBinding {
        return DialogPlayerFullscreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start() always supplies the game.
        val game = intent.getParcelableExtra<Game>(KEY_GAME)
            ?: throw IllegalArgumentException("game can not be null")
        DensityHelper.applyFullScreen(this)
        viewBinding.exoErrorArea.isVisible = intent.getBooleanExtra(KEY_SHOW_ERROR, false)
        viewBinding.defaultToolbarBackContainer.setOnClickListener { finish() }
        GameDetailPlayerUIHelper(viewBinding.playerView, Jessie.with(this).observe(this), HashMap())
            .attachToGame(this, game)
    }

    companion object {
        private const val KEY_GAME = "key_game"
        private const val KEY_SHOW_ERROR = "key_show_error"

        @JvmStatic
        fun start(context: Context, game: Game, showError: Boolean) {
            val intent = Intent(context, PlayerFullScreenDialog::class.java)
            intent.putExtra(KEY_GAME, game)
            intent.putExtra(KEY_SHOW_ERROR, showError)
            context.startActivity(intent)
        }
    }
}
