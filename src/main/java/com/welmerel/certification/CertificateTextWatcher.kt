/*
 * Sets up the name and ID inputs of a personal certification form. initPersonalCertificateEdittext
 * attaches the clear-button behaviour and one watcher per field, and moves the clear icon between
 * the fields as focus changes. Each watcher trims its field to a type-specific maximum, shows a
 * toast when it trims, then runs the shared closure after every edit.
 */
package com.welmerel.certification

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.lg.common.toast.ToastHelper
import com.selvavia.gamespace.utils.GameSpaceResUtil

/**
 * type picks the length limit: TYPE_NAME allows 20 characters, any other value allows 18.
 */
public class CertificateTextWatcher(
    val type: Int,
    private val closure: () -> Unit,
) : TextWatcher {

    companion object {
        private const val TYPE_NAME = 0
        private const val TYPE_ID = 1

        /**
         * 显示清除按钮
         */
        private fun showEditTextButtonX(editText: EditText) {
            val editContent: CharSequence? = editText.text
            //如果edittext中有内容就显示出x，没内容不显示
            if (editContent != null && editContent.length > 0) {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    GameSpaceResUtil.getResourcesId("ic_clear_gamespace"),
                    0
                )
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        /**
         * 清除清除按钮
         */
        public fun clearEditTextButtonX(editText: EditText) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        /**
         * Focus listeners set here replace any earlier ones on both fields, and each field's
         * watcher is also stored in its view tag.
         */
        public fun initPersonalCertificateEdittext(etName: EditText, etId: EditText, closure: () -> Unit) {
            etName.setupClearButtonWithAction()
            etId.setupClearButtonWithAction()

            val textWatcher = CertificateTextWatcher(TYPE_NAME, closure)
            val idTextWatcher = CertificateTextWatcher(TYPE_ID, closure)
            etName.tag = textWatcher
            etId.tag = idTextWatcher
            etName.addTextChangedListener(textWatcher)
            etName.addTextChangedListener(textWatcher)
            etId.addTextChangedListener(idTextWatcher)


            // Only the focused field can show the clear icon: gaining focus removes the other
            // field's icon and shows this one's if there is text, while losing focus removes it;
            // the cursor is visible only while focused.
            etName.setOnFocusChangeListener { view, b ->
                etName.isCursorVisible = b
                if (b) {
                    clearEditTextButtonX(etId)
                    showEditTextButtonX(etName)
                } else {
                    clearEditTextButtonX(etName)
                }
            }
            etId.setOnFocusChangeListener { view, b ->
                etId.isCursorVisible = b
                if (b) {
                    clearEditTextButtonX(etName)
                    showEditTextButtonX(etId)
                } else {
                    clearEditTextButtonX(etId)
                }
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (type == TYPE_NAME) {
            val length = editable?.length!!
            if (length > 20) {
                // Deleting the surplus re-enters afterTextChanged, which then finds the length
                // within bounds; for example, pasting 25 characters into the name field keeps the
                // first 20.
                editable?.delete(20, editable.length)
                ToastHelper.toast("最多输入20个汉字")
            }
        } else {
            val length = editable?.length!!
            if (length > 18) {
                editable?.delete(18, editable.length)
                ToastHelper.toast("最多输入18个字")
            }
        }
        // The closure runs after every edit, including the re-entered call that follows a trim.
        closure()
    }
}
