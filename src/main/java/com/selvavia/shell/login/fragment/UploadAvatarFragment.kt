/*
 * Runs the avatar step of the login flow: a tap on the avatar image or the confirm button opens an
 * image chooser, the chosen Uri is passed on to a cropper, and the cropped File goes to
 * UploadAvatarViewModel. The view model's step LiveData decides the preview, the bullet text and
 * the button label, and its error events become toasts or a dialog. LoginViewModel is shared with
 * the parent fragment and handed to the child view model in onCreate, before any view is created.
 */
package com.selvavia.shell.login.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lg.common.toast.ToastHelper
import com.selvavia.core.contract.ChooseImage
import com.selvavia.core.contract.ClipImage
import com.selvavia.core.viewmodel.event.ErrorEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentUploadAvatarBinding
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.helper.LoginDialogHelper
import com.selvavia.shell.login.view.BulletView
import com.selvavia.shell.login.viewmodel.LoginViewModel
import com.selvavia.shell.login.viewmodel.UploadAvatarViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class UploadAvatarFragment : Hilt_UploadAvatarFragment() {
    private lateinit var binding: FragmentUploadAvatarBinding
    /**
     * Scoped to the parent fragment so this fragment shares the LoginViewModel instance held
     * there; with no parent it falls back to a private instance.
     */
    private val parentViewModel by viewModels<LoginViewModel>(
        ownerProducer = {
            parentFragment ?: this
        }
    )
    private val viewModel by viewModels<UploadAvatarViewModel>()

    private lateinit var bullets: List<BulletView.Bullet>
    private lateinit var chooseImageLauncher: ActivityResultLauncher<String?>
    private lateinit var clipImageLauncher: ActivityResultLauncher<ClipImage.ClipImageData?>

    /**
     * Code 403009 shows the too-large-image string, 403019 opens a dialog whose callback moves the
     * parent flow back to SMS code sending, and any other code shows the error's own message.
     */
    private fun handleLoginError(error: Error) {
        when (error.code) {
            403009 -> {
                showToast(getString(R.string.login_error_too_large_image))
            }
            403019 -> {
                LoginDialogHelper.showThirdPartyLoginWaitingTooLongDialog(requireContext()) {
                    parentViewModel.reorderToSendSMSCode()
                }
            }
            else -> {
                showToast(error.message)
            }
        }
    }

    private fun pickImage() {
        chooseImageLauncher.launch("image/*")
    }

    /**
     * Takes Any so that whatever viewModel.icon holds can go straight to Glide's load, which is
     * cropped to a circle.
     */
    private fun showIcon(icon: Any) {
        Glide.with(requireContext())
            .load(icon)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivUploadAvatar)
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.submitParentViewModel(parentViewModel)
        bullets = listOf(
            BulletView.Bullet(getString(R.string.login_upload_avatar_bullet_1), offsetX = 40f, offsetY = 10f),
            BulletView.Bullet(getString(R.string.login_upload_avatar_bullet_2), offsetX = 60f, offsetY = 60f),
            BulletView.Bullet(getString(R.string.login_upload_avatar_bullet_3), offsetY = 95f),
        )

        // Both launchers are registered in onCreate because registerForActivityResult must run
        // before the fragment is started. A null File, as when cropping gives no result, leaves
        // the icon unchanged.
        clipImageLauncher = registerForActivityResult(ClipImage(requireContext())) { file: File? ->
            if (file != null) {
                viewModel.submitIcon(file)
            }
        }

        // The chooser result feeds the cropper. A null uri makes the path check true, so those
        // cases skip the launch and uri!! cannot throw.
        chooseImageLauncher = registerForActivityResult(ChooseImage(requireContext())) { uri: Uri? ->
            if (!uri?.path.isNullOrEmpty()) {
                clipImageLauncher.launch(
                    ClipImage.ClipImageData(
                        uri!!,
                        "image/*"
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initStep()

        viewModel.error.observe(viewLifecycleOwner) { event: ErrorEvent ->
            handleLoginError(event.value)
        }

        // UPLOAD_AVATAR shows the stored icon, all bullets and the next-step label. Any other
        // step, null included, only sets the upload label.
        viewModel.step.observe(viewLifecycleOwner) { loginStep: LoginStep? ->
            if (loginStep == LoginStep.UPLOAD_AVATAR) {
                val icon = viewModel.icon
                if (icon != null) {
                    showIcon(icon)
                }
                binding.bv.showAll(bullets)
                binding.btnConfirm.text = getString(R.string.login_next_step)
            } else {
                binding.btnConfirm.text = getString(R.string.login_upload_avatar)
            }
        }

        binding.ivUploadAvatar.setOnClickListener {
            pickImage()
        }
        binding.btnConfirm.setOnClickListener {
            // In READY the confirm button opens the picker like the avatar does. In any other step
            // it starts the upload.
            if (viewModel.step.value == LoginStep.READY) {
                pickImage()
            } else {
                viewModel.uploadAvatar()
            }
        }
    }

}
