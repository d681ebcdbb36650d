/*
 * Shows a fixed-width dialog with a game's icon, name, version, developer, permission list and an
 * optional privacy-policy link. The companion show() puts the game into the fragment arguments,
 * and onViewCreated reads it back. It fills the header views and asks the view model for
 * permissions by game id. The LiveData result from that request becomes the RecyclerView adapter.
 * Tapping confirm dismisses the dialog.
 */
package com.selvavia.shell.gamedetail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.show
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.manufacturer
import com.selvavia.core.extension.privacyPolicyUrl
import com.selvavia.core.extension.getVersion
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogGamePermissionBinding
import com.selvavia.shell.gamedetail.viewmodel.GamePermissionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamePermissionDialogFragment : Hilt_GamePermissionDialogFragment(R.layout.dialog_game_permission) {

    override val viewBinding: DialogGamePermissionBinding by viewBinding(DialogGamePermissionBinding::bind)
    private val viewModel by viewModels<GamePermissionViewModel>()
    private var mGame: Game? = null

    companion object {

        private const val KEY_GAME = "game"

        @JvmStatic
        fun show(context: Context, game: Game?) {
            // If no valid activity can be found from the context, nothing is shown.
            val activity = BaseDialogFragment.getValidActivity(context) ?: return
            val dialog = GamePermissionDialogFragment()
            val bundle = Bundle()
            // A null game is stored as is, so the dialog opens without a header or a permission
            // request.
            bundle.putParcelable(KEY_GAME, game)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, GamePermissionDialogFragment::class.java.simpleName)
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is 320 dp in pixels and height wraps the content; by onStart the dialog window
        // exists, so its layout can be set.
        val dialogWidth = 320F.dip2px()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mGame = arguments?.getParcelable(KEY_GAME)
        // Each emission replaces both the layout manager and the adapter with the new list.
        // Because the observer is tied to viewLifecycleOwner, updates stop once the view is
        // destroyed.
        viewModel.permissionLD.observe(viewLifecycleOwner) {
            viewBinding.permissionsRv.layoutManager = LinearLayoutManager(requireContext())
            viewBinding.permissionsRv.adapter = GamePermissionAdapter(requireContext(), it)
        }
        // Only a non-null game fills the header and triggers getPermissions, so with no game the
        // list stays empty.
        mGame?.let {
            viewBinding.gameIconView.show(it.icon)
            viewBinding.gameNameTv.text = it.fullName
            viewBinding.gameVersionTv.text = getString(R.string.version_name3, mGame?.getVersion())
            viewModel.getPermissions(it.id)
        }
        viewBinding.developerTv.text = getString(R.string.developer_name2, mGame?.manufacturer)
        viewBinding.confirmTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The privacy row is hidden when the URL is null or empty, so the click handler normally
        // only runs when a link exists.
        viewBinding.privacyContainer.goneIf(mGame?.privacyPolicyUrl.isNullOrEmpty())
        viewBinding.privacyContainer.setOnClickListener {
            val url = mGame?.privacyPolicyUrl
            if (url != null) {
                IntentUtils.toWeb(requireContext(), url, "隐私政策")
            }
        }
    }
}
