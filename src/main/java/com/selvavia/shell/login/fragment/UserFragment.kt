/*
 * Lets a signed-in user edit their avatar, nickname and introduction, and closes the host activity
 * once the edits are saved or dropped. onCreate registers two chained image launchers (choose,
 * then clip) and asks the view model to load the profile. ProfileRepository's live profile then
 * fills the form, or a login prompt appears when it is null. Back navigation and saving both ask
 * the view model's isChange first, so an unchanged form just finishes. The view model's error and
 * event streams drive toasts, dialogs, the loading dialog and the final finish.
 */
package com.selvavia.shell.login.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.contract.ChooseImage
import com.selvavia.core.contract.ClipImage
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentUserBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.event.ChangeProfileEvent
import com.selvavia.shell.login.helper.LoginDialogHelper
import com.selvavia.shell.login.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class UserFragment : Hilt_UserFragment() {
    
    private val viewModel by viewModels<UserViewModel>()
    
    private lateinit var binding: FragmentUserBinding
    
    private lateinit var loading: LoadingDialog
    
    /**
     * Holds the second picking step: it takes the chosen image and returns a clipped file, which
     * handlePickImage receives. A null result is ignored, so the avatar is left as it was.
     */
    private lateinit var clipImageLauncher: ActivityResultLauncher<ClipImage.ClipImageData?>
    
    private lateinit var chooseImageLauncher: ActivityResultLauncher<String?>
    
    /**
     * Always reports the press as handled, so unsaved edits can raise a dialog before the screen
     * closes.
     */
    override fun onBackPressed(): Boolean {
        back()
        return true
    }
    
    private fun back() {
        val nickname = binding.etNickname.text.toString().trim()
        val introduce = binding.etIntroduce.text.toString().trim()
        if (viewModel.isChange(nickname, introduce)) {
            // The first action saves. The screen then closes only later, when the view model emits
            // ChangeProfileEvent. The second action drops the edits and finishes at once.
            LoginDialogHelper.showUserExitOnEditDialog(requireContext(), {
                changeProfile()
            }, {
                activity?.finish()
            })
        } else {
            activity?.finish()
        }
        
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = LoadingDialog.create(getString(R.string.login_loading_hint))
        
        // Both launchers are registered here in onCreate, before the fragment starts, so pickImage
        // can launch them at any later time.
        clipImageLauncher = registerForActivityResult(ClipImage(requireContext())) { icon ->
            if (icon != null) {
                handlePickImage(icon)
            }
        }
        chooseImageLauncher = registerForActivityResult(ChooseImage(requireContext())) {
            if (it != null) {
                // The avatar changes only when both the choose step and the clip step return a
                // non-null result.
                clipImageLauncher.launch(ClipImage.ClipImageData(it, "image/*"))
            }
        }
        
        // Runs once per fragment creation, not once per recreated view.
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
    
    override fun onDestroy() {
        super.onDestroy()
        // loading is set in onCreate, so it is always initialised by the time this runs.
        loading.dismiss()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Each new profile emission overwrites both text fields, including any edits the user has
        // typed. A null introduce is shown as empty text.
        ProfileRepository.get().observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                loadIcon(profile.icon)
                binding.etNickname.setText(profile.name)
                binding.etIntroduce.setText(profile.introduce ?: "")
            } else {
                TokenRepository.showRequireLoginDialog(requireContext(), TokenRepository.ToLoginData(SOURCE))
            }
            
        }
        
        viewModel.error.observe(viewLifecycleOwner) { error ->
            handleError(error.value)
        }
        
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event is ChangeProfileEvent) {
                activity?.finish()
            } else if (event is LoadingEvent) {
                if (event.value) {
                    // The dialog is shown through parentFragmentManager with no tag. A false
                    // LoadingEvent dismisses it again.
                    loading.show(parentFragmentManager, null)
                } else {
                    loading.dismiss()
                }
            }
        }
        
        binding.defaultToolbarBackContainer.setOnClickListener {
            back()
        }
        
        binding.defaultToolbarOption.setOnClickListener {
            changeProfile()
        }
        
        binding.ivAvatar.setOnClickListener {
            pickImage()
        }
    }
    
    /**
     * iconAudit is true only on the retry offered by the audit dialog in handleError. isBlank
     * rejects a nickname of only whitespace before any request is made.
     */
    private fun changeProfile(iconAudit: Boolean = false) {
        val nickname = binding.etNickname.text.toString()
        if (nickname.isBlank()) {
            showToast(getString(R.string.login_empty_nickname_hint))
            return
        }
        
        val introduce = binding.etIntroduce.text.toString()
        if (viewModel.isChange(nickname, introduce)) {
            // Trimmed values are sent. Success comes back as a ChangeProfileEvent, and failure
            // comes back through viewModel.error.
            viewModel.changeProfile(nickname.trim(), introduce.trim(), iconAudit)
        } else {
            activity?.finish()
        }
    }
    
    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }
    
    // Maps server error codes to a login prompt, a toast or the avatar audit dialog
    private fun handleError(error: Error) {
        // Only these four codes get special handling; any other code shows the server's message as
        // a toast.
        @Suppress("IntroduceWhenSubject")
        when {
            error.code == 401001 -> {
                TokenRepository.showRequireLoginDialog(requireContext(), TokenRepository.ToLoginData(SOURCE))
            }
            
            error.code == 403006 -> {
                showToast(getString(R.string.login_error_illegal_nickname))
            }
            
            error.code == 403007 -> {
                showToast(getString(R.string.login_error_repeated_nickname))
            }
            
            error.code == 403014 -> {
                // The first action resends the current fields with iconAudit set. The second
                // action starts a new image pick.
                LoginDialogHelper.showAuditDialog(requireContext(), {
                    changeProfile(true)
                }, {
                    pickImage()
                })
            }
            
            else -> showToast(error.message)
        }
    }
    
    private fun handlePickImage(icon: File) {
        // The clipped file is shown locally at once, before the upload started by submitIcon has
        // any result.
        loadIcon(icon)
        viewModel.submitIcon(icon)
    }
    
    /**
     * The File overload shows a freshly clipped local image. The String overload below shows the
     * profile's stored icon. Both circle-crop the image into ivAvatar.
     */
    private fun loadIcon(icon: File): ViewTarget<ImageView, Drawable> {
        return Glide.with(requireContext())
            .load(icon)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivAvatar)
    }
    
    private fun loadIcon(icon: String): ViewTarget<ImageView, Drawable> {
        return Glide.with(requireContext())
            .load(icon)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivAvatar)
    }
    
    private fun pickImage() {
        // Starts the choose-then-clip chain set up in onCreate.
        chooseImageLauncher.launch("image/*")
    }
    
    companion object {
        const val SOURCE = "修改资料"
    }
}
