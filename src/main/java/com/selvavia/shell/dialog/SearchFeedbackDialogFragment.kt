/*
 * Shows a bottom dialog where the user reports a problem with a search result. It holds a game
 * name field filled in with the search key, a set of checkboxes and a free-text field. The static
 * show method packs the key, a type string and a list of ids into the arguments, and onViewCreated
 * copies them into fields and wires the listeners. On submit, the dialog sends all of that to
 * LogUtils, together with the checked box labels and the typed text, and then dismisses. The
 * submit button is enabled only while the game name field holds text, and every edit or checkbox
 * change checks this again.
 */
package com.selvavia.shell.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import androidx.core.view.get
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.InputHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogSearchFeedbackBinding

class SearchFeedbackDialogFragment :
    BaseDialogFragment<DialogSearchFeedbackBinding>(R.layout.dialog_search_feedback) {

    companion object {

        private const val SEARCH_KEY = "SearchKey"

        private const val TYPE = "type"

        private const val DATA = "data"

        @JvmStatic
        fun show(
            context: Context,
            key: String,
            type: String,
            data: List<String> = mutableListOf()
        ) {
            // If no usable activity can be found for the context, the call returns without showing
            // anything.
            val validActivity = getValidActivity(context) ?: return
            val bundle = Bundle()
            bundle.putString(SEARCH_KEY, key)

            bundle.putString(TYPE, type)
            // The list is copied into a java.util.ArrayList, so any List implementation works.
            bundle.putStringArrayList(DATA, java.util.ArrayList(data))
            val dialog = SearchFeedbackDialogFragment()
            dialog.arguments = bundle
            dialog.show(
                validActivity.supportFragmentManager,
                SearchFeedbackDialogFragment::class.java.simpleName
            )
        }
    }

    override val viewBinding by viewBinding(DialogSearchFeedbackBinding::bind)

    /**
     * Set from the arguments in onViewCreated, and left empty when an argument is missing.
     */
    var searchKey: String = ""

    var type: String = ""

    var gameIdList: ArrayList<String> = ArrayList()

    /**
     * Anchors the window to the bottom at full screen width and content height, and lets a tap
     * outside dismiss it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        val screenWidth = DensityHelper.getScreenWidth()
        dialog?.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchKey = arguments?.getString(SEARCH_KEY) ?: ""
        type = arguments?.getString(TYPE) ?: ""
        gameIdList = arguments?.getStringArrayList(DATA) ?: ArrayList()
        viewBinding.etGameName.setText(searchKey)
        // setSelection throws when the index is past the text length, so the cursor moves to the
        // end only if the field kept the whole key.
        if (viewBinding.etGameName.text.toString().length >= searchKey.length){
            viewBinding.etGameName.setSelection(searchKey.length)
        }

        viewBinding.closeIv.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // The listeners are attached after the setText call above, so filling in the key does not
        // trigger them. The updateSubmitButton call at the end of this method sets the first
        // button state instead.
        bindUpdateOKButtonListener()

        // The field texts and checkbox selection are read at the moment of the tap, while the
        // search key, type and id list are the values taken from the arguments.
        viewBinding.btnOK.setOnClickListener {
            LogUtils.logSearchFeedbackClick(
                searchKey = searchKey,
                inputContent = viewBinding.etContent.text.toString(),
                selectContent = getCheckBoxContent(),
                gameName = viewBinding.etGameName.text.toString(),
                type = type,
                gameIdList = gameIdList
            )
            ToastHelper.toast("提交成功!小编快马加鞭为你补录游戏")
            InputHelper.hideKeyboard(requireActivity())
            this.dismissAllowingStateLoss()
        }

        updateSubmitButton()
    }

    private fun bindUpdateOKButtonListener() {
        viewBinding.cbNoGame.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }
        viewBinding.cbNoVersion.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }

        viewBinding.etGameName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Toasts only when the length is exactly 20 after a change, so it fires on
                // reaching that count and not on later keystrokes. The button state is refreshed
                // on every change either way.
                if (s != null && s.length == 20) {
                    ToastHelper.showToast(requireContext(), "最多输入20个字")
                }
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the game name field, but with a count of 50. This field's content
                // does not affect whether submit is enabled.
                if (s != null && s.length == 50) {
                    ToastHelper.showToast(requireContext(), "最多输入50个字")
                }
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    // Joins the texts of all checked boxes with commas
    private fun getCheckBoxContent(): String {
        var content = ""
        // Children that are not a CheckBox are skipped. For example, boxes labelled A, B and C
        // with A and C checked give "A,C", and no checked boxes give an empty string.
        for (index in 0 until viewBinding.feedbackFlexbox.childCount) {
            (viewBinding.feedbackFlexbox[index] as? CheckBox)?.let { checkBox ->
                if (checkBox.isChecked) {
                    if (content.isNotEmpty()) {
                        content += ","
                    }
                    content += checkBox.text
                }
            }

        }
        return content
    }

    private fun updateSubmitButton() {
        // Only the game name decides the state. The checkboxes and the content field call this
        // method, but their values are not read here.
        if (viewBinding.etGameName.text.isNotEmpty()) {
            viewBinding.btnOK.isEnabled = true
            viewBinding.btnOK.alpha = 1f
            viewBinding.btnOK.text = "OK，提交"
        } else {
            viewBinding.btnOK.isEnabled = false
            viewBinding.btnOK.alpha = 0.6f
            viewBinding.btnOK.text = "不要忘了填写游戏"
        }
    }

}
