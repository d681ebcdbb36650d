/*
 * Runs a screen for editing the user's nickname, introduction and avatar. On creation it registers
 * two chained pickers (choose an image, then clip it), and the clipped file is previewed and
 * handed to the view model. It also asks the view model for the profile. Once the view exists,
 * observers fill the fields from the profile, map error codes to toasts or dialogs, and react to
 * loading and finish events. Saving goes through changeProfile. Leaving through the toolbar or the
 * back key first asks to save if the fields differ from the profile.
 */
package com.selvavia.shell.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lg.common.utils.ToastUtils
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.DialogUtils
import com.selvavia.library.contract.ChooseImageContract
import com.selvavia.library.contract.ClipImageContract
import com.selvavia.library.contract.ClipImageContract.ClipImageData
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentUserBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.dialog.ConfirmDialog
import com.selvavia.shell.login.state.FinishUiState
import com.selvavia.shell.login.state.LoadingState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class UserFragment : BaseFragment(0) {
    private val viewModel: UserViewModel by viewModels()

    private lateinit var binding: FragmentUserBinding

    /**
     * Created once in onCreate and reused: each LoadingState event shows or dismisses it, and
     * onDestroy dismisses it.
     */
    private lateinit var loading: LoadingDialog

    private lateinit var chooseImageLauncher: ActivityResultLauncher<String>

    private lateinit var clipImageLauncher: ActivityResultLauncher<ClipImageData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = LoadingDialog.newInstance(getString(R.string.modifying))
        // clipImageLauncher is assigned before chooseImageLauncher, so it is initialized before
        // the choose callback can launch it. A null clip result is ignored.
        clipImageLauncher = registerForActivityResult(ClipImageContract(requireContext())) {
            if (it != null) {
                handlePickImage(it)
            }
        }
        chooseImageLauncher = registerForActivityResult(ChooseImageContract(requireContext())) {
            if (it != null) {
                // The chosen result is forwarded with an image MIME type to the clip contract. The
                // clipped File comes back in the callback above.
                clipImageLauncher.launch(ClipImageData(it, "image/*"))
            }
        }
        // The profile is requested here, before the view exists. Its observer is only attached in
        // onViewCreated, bound to viewLifecycleOwner.
        viewModel.requireProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows the local file in the avatar at once, without waiting for the view model.
     */
    private fun handlePickImage(file: File) {
        loadIcon(file)
        viewModel.setFile(file)
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null profile leaves the fields untouched and opens the login dialog instead.
        viewModel.profile.observe(viewLifecycleOwner) {
            if (it != null) {
                loadIcon(it.icon)
                binding.etNickname.setText(it.name)
                // A null introduction is shown as an empty field rather than the text "null".
                binding.etIntroduce.setText(it.introduce ?: "")
            } else {
                DialogUtils.showLoginDialog(requireContext(), "修改资料")
            }
        }
        viewModel.getErrorEvent().observe(viewLifecycleOwner) {
            handleError(it.error)
        }
        viewModel.getLoginEvent().observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    if (it.loading) {
                        loading.show(parentFragmentManager, null)
                    } else {
                        loading.dismiss()
                    }
                }
                is FinishUiState -> {
                    activity?.finish()
                }
            }
        }
        binding.defaultToolbarBackContainer.setOnClickListener { back() }
        binding.defaultToolbarOption.setOnClickListener { changeProfile() }
        binding.ivAvatar.setOnClickListener { pickImage() }
    }

    private fun pickImage() {
        chooseImageLauncher.launch("image/*")
    }

    private fun handleError(error: Error) {
        // Each listed code gets a dedicated reaction; any other code shows the server-provided
        // message as a toast.
        when (error.code) {
            401001 -> {
                DialogUtils.showLoginDialog(requireContext(), "修改资料")
            }
            403006 -> {
                showToast(getString(R.string.login_error_illegal_nickname))
            }
            403007 -> {
                showToast(getString(R.string.login_error_repeated_nickname))
            }
            403014 -> {
                // The first action retries the save with allow = true. The second reopens the
                // image picker so another avatar can be chosen.
                ConfirmDialog.showAvatarErrorDialog(
                    requireContext(),
                    { changeProfile(allow = true) },
                    { pickImage() }
                )
            }
            else -> {
                showToast(error.message)
            }
        }
    }

    private fun back() {
        // Both values are trimmed the same way changeProfile trims them, so the change check
        // compares what would actually be saved.
        val nickname = binding.etNickname.text.toString().trim()
        val introduce = binding.etIntroduce.text.toString().trim()
        if (viewModel.isProfileChanged(nickname, introduce)) {
            // Saving here calls changeProfile with allow = false. Discarding finishes the activity
            // without saving.
            ConfirmDialog.showUnsavedChangesDialog(
                requireContext(),
                this::changeProfile,
                {
                    activity?.finish()
                }
            )
        } else {
            activity?.finish()
        }
    }

    private fun changeProfile(allow: Boolean = false) {
        val name = binding.etNickname.text.toString()
        // isBlank rejects whitespace-only names too, so "   " shows the hint and nothing is sent.
        if (name.isBlank()) {
            showToast(getString(R.string.login_empty_nickname_hint))
            return
        }
        val introduce = binding.etIntroduce.text.toString()
        viewModel.changeProfile(name.trim(), introduce.trim(), allow)
    }

    /**
     * Two overloads share one style: the URL version loads the profile icon and the File version
     * loads the freshly clipped image. Both are circle-cropped into ivAvatar.
     */
    private fun loadIcon(url: String) = Glide.with(requireContext())
        .load(url)
        .apply(RequestOptions().circleCrop())
        .into(binding.ivAvatar)

    private fun loadIcon(file: File) = com.bumptech.glide.Glide.with(requireContext())
        .load(file)
        .apply(RequestOptions().circleCrop())
        .into(binding.ivAvatar)

    private fun showToast(msg: String) {
        ToastUtils.show(requireContext(), msg)
    }

    /**
     * Returns true after delegating to back(), which decides whether to prompt or finish.
     */
    override fun onBackPressed(): Boolean {
        back()
        return true
    }
}
