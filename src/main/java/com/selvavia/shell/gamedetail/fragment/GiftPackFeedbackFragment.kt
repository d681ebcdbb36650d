/*
 * Collects feedback on a game's gift pack. The user picks a pack from a drop-down popup, ticks up
 * to four problem checkboxes, types a description and can attach one image, then the view model
 * uploads it all. The game and the gift pack list come from the fragment arguments in onCreate,
 * where the image picker is also registered. The view model drives the screen through LiveData:
 * requests to show the popup, remove the image or submit, a loading flag, and upload success. A
 * picked image is resolved to a file path through MediaStore queries and is rejected if it is
 * larger than 5 MiB.
 */
package com.selvavia.shell.gamedetail.fragment

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.databinding.FragmentGiftPackFeedbackBinding
import com.selvavia.shell.gamedetail.dialog.GiftPackFeedbackPop
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

@AndroidEntryPoint
class GiftPackFeedbackFragment : Hilt_GiftPackFeedbackFragment(0) {

    private val viewModel: GiftPackFeedbackViewModel by viewModels()
    /**
     * Created on first use and reused for every change of isLoading; onDestroyView dismisses it as
     * well.
     */
    private val loading: LoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Assigned in onCreateView; the picker callback and every helper read it, so they assume the
     * view exists.
     */
    private lateinit var binding: FragmentGiftPackFeedbackBinding

    private var game: Game? = null
    private var giftPacks: ArrayList<GiftPack>? = null
    /**
     * Set by a popup click and overwritten by showPop; while it is null, verifyParams never
     * uploads.
     */
    private var selectedGiftPack: GiftPack? = null
    private var spinnerPop: GiftPackFeedbackPop? = null
    /**
     * Kept so that showToast can cancel the previous toast instead of queuing messages.
     */
    private var toast: Toast? = null
    /**
     * The image to upload, or null when none is attached or it was removed; it is passed to
     * uploadFile as it stands.
     */
    private var file: File? = null

    private lateinit var takePhotoLauncher: ActivityResultLauncher<String>


    /**
     * Joins the texts of the checked boxes in order 1 to 4 with commas: if boxes 1 and 3 are
     * checked the result is "text1,text3", and if none is checked it is empty.
     */
    private fun getCheckBoxContent(): String {
        val builder = StringBuilder()
        binding.run {
            addProblemOrNot(builder, cbProblem1) {
                it.isChecked
            }
            addProblemOrNot(builder, cbProblem2) {
                it.isChecked
            }
            addProblemOrNot(builder, cbProblem3) {
                it.isChecked
            }
            addProblemOrNot(builder, cbProblem4) {
                it.isChecked
            }
        }

        return builder.toString()
    }

    private fun <T : TextView> addProblemOrNot(
        builder: StringBuilder,
        checkBox: T,
        isChecked: (T) -> Boolean,
    ) {
        if (isChecked(checkBox)) {
            val text = checkBox.text?.toString() ?: ""
            // A comma goes only between entries, so the result never starts with one; a null text
            // still adds an empty entry and its separator.
            if (builder.isEmpty()) {
                builder.append(text)
            } else {
                builder.append("," + text)
            }
        }
    }

    /**
     * Reads the DATA column of the first matching row; returns null if the fragment has no
     * activity, the query returns no cursor, or there are no rows.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor = activity?.contentResolver?.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            }
            cursor.close()
        }
        return path
    }

    // Resolves a picked content or document Uri to a file on disk through the media providers.
    private fun handleUriToFile(uri: Uri): File? {
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Media document ids have the form "type:id", so the part after the colon is the row
            // id; for example "image:42" gives the selection "_id=42" against external images.
            if (MEDIA_DOCUMENTS == uri.authority) {
                val id = docId.split(":").toTypedArray()[DOC_ID_POSITION]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath =
                    getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if (DOWNLOADS_DOCUMENTS == uri.authority) {
                // A non-numeric download id leaves the path null, so no file is returned.
                val downloadId = docId.toLongOrNull()
                if (downloadId != null) {
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse(PUBLIC_DOWNLOAD),
                        downloadId
                    )
                    imagePath = getImagePath(contentUri, null)
                }
            }
        } else if (CONTENT.equals(uri.scheme, ignoreCase = true)) {
            imagePath = getImagePath(uri, null)
        }
        return imagePath?.let { File(it) }
    }

    private fun initSpinner() {
        val context = context ?: return
        // A click stores the pack and dismisses the popup; the dismiss listener then writes the
        // pack's name into tvSpinner, so the label refreshes on every dismiss.
        spinnerPop = GiftPackFeedbackPop(context) { giftPack ->
            selectedGiftPack = giftPack
            spinnerPop?.dismiss()
        }
        spinnerPop?.setData(giftPacks)
        spinnerPop?.setOnDismissListener {
            binding.tvSpinner.text = selectedGiftPack?.name
        }
    }

    private fun initToolbar() {
        binding.run {
            includeTitle.defaultToolbarTitleTv.setText(R.string.gift_pack_feedback)
            includeTitle.defaultToolbarBackContainer.setOnClickListener {
                activity?.finish()
            }
        }
    }


    private fun showPop() {
        spinnerPop?.showAsDropDown(binding.tvSpinner)
        // This runs right after the popup opens and replaces any earlier choice with the popup's
        // current item; it becomes null if the popup has no selected item or does not exist.
        selectedGiftPack = spinnerPop?.getSelectedItem()?.giftPack
    }

    private fun showToast(@StringRes tipResId: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, getText(tipResId), Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun verifyGiftPack(): Boolean = selectedGiftPack != null


    /**
     * Uploads only when a pack is chosen and a problem is given. The outer check picks the
     * message: neither gives the combined tip, a problem without a pack gives the unselected tip,
     * and a pack without a problem gives the no-problem tip.
     */
    private fun verifyParams() {

        if (verifyGiftPack() || verifyProblem()) {
            if (verifyGiftPack()) {
                if (verifyProblem()) {
                    val checkBoxContent = getCheckBoxContent()
                    val description = binding.etDescription.text?.toString()?.trim() ?: ""
                    selectedGiftPack?.let {
                        viewModel.uploadFile(file, game, it, checkBoxContent, description)
                    }
                } else {
                    showToast(R.string.gift_pack_feedback_no_problem)
                }
            } else {
                showToast(R.string.gift_pack_feedback_unselected)
            }

        } else {
            showToast(R.string.gift_pack_feedback_unselected_and_no_problem)
        }

    }


    /**
     * A non-blank description alone counts as a problem, so a submission can carry an empty
     * checkbox string.
     */
    private fun verifyProblem(): Boolean {
        binding.run {
            if (cbProblem1.isChecked) {
                return true
            }

            if (cbProblem2.isChecked) {
                return true
            }

            if (cbProblem3.isChecked) {
                return true
            }

            if (cbProblem4.isChecked) {
                return true
            }

            etDescription.text?.let {
                if (!it.isBlank()) {
                    return true
                }
            }

            return false
        }
    }


    companion object {

        private const val DOC_ID_POSITION = 1
        private const val PUBLIC_DOWNLOAD = "content://downloads/public_downloads"
        private const val ACTION_GET_CONTENT_TYPE = "image/*"
        /**
         * Maximum upload size in bytes (5,242,880), compared with File.length.
         */
        private const val PIC_MAX_FILE_SIZE = 5 * 1024 * 1024L

        private const val MEDIA_DOCUMENTS = "com.android.providers.media.documents"
        private const val DOWNLOADS_DOCUMENTS = "com.android.providers.downloads.documents"
        private const val CONTENT = "content"


        private const val LOADING_DIALOG_TAG = "loading"


        fun newInstance(): GiftPackFeedbackFragment {
            return GiftPackFeedbackFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave game and giftPacks null; the null list still reaches the popup's
        // setData.
        game = arguments?.getParcelable("intent_game")
        giftPacks = arguments?.getParcelableArrayList("intent_gift_pack_list")
        // Registered in onCreate because an activity result launcher must be registered before the
        // fragment starts.
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    val picked = handleUriToFile(uri)
                    if (picked != null) {
                        // An oversized image shows a toast and returns, so the previously attached
                        // file stays. Only a resolved file is size-checked; an unresolved Uri
                        // reaches the lines below with picked set to null.
                        if (picked.length() > PIC_MAX_FILE_SIZE) {
                            context?.let {
                                val tooLargePictureTip: String =
                                    it.getString(R.string.too_large_picture_tip)
                                ToastHelper.toast(tooLargePictureTip)
                            }
                            return@registerForActivityResult
                        }
                    }
                    file = picked
                    binding.gRemove.visibility = View.VISIBLE
                    SdgImageHelper.loadImageWithFile(this, file, binding.ivImage)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftPackFeedbackBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, the layout's bindings to viewModel follow the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher that was registered in onCreate.
        takePhotoLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loading dialog from outliving the view whose lifecycle drives it.
        loading.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding.ivImage.setOnClickListener {
            takePhotoLauncher.launch(ACTION_GET_CONTENT_TYPE)
        }
        initSpinner()


        viewModel.showSpinnerAction.observe(viewLifecycleOwner, EventObserver {
            showPop()
        })

        // Clears the attachment and restores the placeholder, so a later submit uploads with a
        // null file.
        viewModel.removeImageAction.observe(viewLifecycleOwner, EventObserver {
            file = null
            binding.gRemove.visibility = View.INVISIBLE
            binding.ivImage.setImageResource(R.drawable.ic_gift_pack_feedback_screenshot_default)
        })

        viewModel.submitAction.observe(viewLifecycleOwner, EventObserver {
            verifyParams()
        })

        // Shows the dialog under a fixed tag while an upload runs and dismisses it when the flag
        // turns false.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loading.show(childFragmentManager, LOADING_DIALOG_TAG)
            } else {
                loading.dismiss()
            }
        }


        // After a successful upload, the confirmation toast is shown before the host activity
        // closes.
        viewModel.uploadFeedbackSuccessfully.observe(viewLifecycleOwner, EventObserver {
            showToast(R.string.upload_feedback_successfully)
            activity?.finish()
        })

    }


}
