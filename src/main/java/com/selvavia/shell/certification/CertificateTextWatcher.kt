/*
 * Enforces length limits on a name field and an ID field, and manages their clear icons.
 * initPersonalCertificateEdittext gives both fields clear buttons and attaches one watcher per
 * field, also stored as the view's tag. It adds focus listeners so that only the focused,
 * non-empty field shows its icon. After each edit, a watcher cuts text beyond its limit and
 * reports the error through its type's callback, or as a toast when that callback is null. It then
 * calls the shared closure.
 */
package com.selvavia.shell.certification

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.lg.common.toast.ToastHelper
import com.selvavia.shell.R

/**
 * mType picks the rule: TYPE_NAME caps at 20 characters, and any other value caps at 18.
 */
class CertificateTextWatcher(
    val mType: Int,
    private val mNameClosure: ((String) -> Unit)? = null,
    private val mIdClosure: ((String) -> Unit)? = null,
    private val mClosure: () -> Unit
) : TextWatcher {

    companion object {
        private const val TYPE_NAME = 0
        private const val TYPE_ID = 1

        const val MAX_NAME_COUNT_ERROR = "最多输入20个汉字"
        const val MAX_ID_COUNT_ERROR = "最多输入18个字"


        fun clearEditTextButtonX(editText: EditText) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        private fun showEditTextButtonX(editText: EditText) {
            val x = if (editText.text != null && editText.text!!.isNotEmpty()) R.drawable.ic_clear else 0
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, x, 0)
        }

        fun initPersonalCertificateEdittext(
            etName: EditText,
            etId: EditText,
            nameClosure: ((String) -> Unit)? = null,
            idClosure: ((String) -> Unit)? = null,
            closure: () -> Unit,
        ) {
            etName.setupClearButtonWithAction()
            etId.setupClearButtonWithAction()
            // Both watchers receive both callbacks, but each only ever invokes the one matching
            // its own type.
            val nameWatcher = CertificateTextWatcher(TYPE_NAME, nameClosure, idClosure, closure)
            val idWatcher = CertificateTextWatcher(TYPE_ID, nameClosure, idClosure, closure)
            etName.addTextChangedListener(nameWatcher)
            // Keeps the watcher reachable from the view, for code that needs to find or detach it
            // later.
            etName.tag = nameWatcher
            etId.addTextChangedListener(idWatcher)
            etId.tag = idWatcher

            // Gaining focus hides the other field's icon, so at most one clear icon is visible
            // across the pair.
            etName.setOnFocusChangeListener { _, hasFocus ->
                etName.isCursorVisible = hasFocus
                if (hasFocus) {
                    clearEditTextButtonX(etId)
                    showEditTextButtonX(etName)
                } else {
                    clearEditTextButtonX(etName)
                }
            }

            etId.setOnFocusChangeListener { _, hasFocus ->
                etId.isCursorVisible = hasFocus
                if (hasFocus) {
                    clearEditTextButtonX(etName)
                    showEditTextButtonX(etId)
                } else {
                    clearEditTextButtonX(etId)
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mType) {
            TYPE_NAME -> {
                // For example, pasting 25 characters makes delete(20, 25) keep the first 20. That
                // edit re-enters afterTextChanged, which now sees 20, skips the error and just
                // calls mClosure, so mClosure runs twice for one paste.
                if (s!!.length > 20) {
                    s.delete(20, s.length)
                    if (mNameClosure != null) {
                        mNameClosure.invoke(MAX_NAME_COUNT_ERROR)
                    } else {
                        ToastHelper.toast(MAX_NAME_COUNT_ERROR)
                    }
                }
            }
            else -> {
                if (s!!.length > 18) {
                    s.delete(18, s.length)
                    if (mIdClosure != null) {
                        mIdClosure.invoke(MAX_ID_COUNT_ERROR)
                    } else {
                        ToastHelper.toast(MAX_ID_COUNT_ERROR)
                    }
                }
            }
        }

        // Runs after every change, truncated or not, so callers can re-check the form on each
        // keystroke.
        mClosure()
    }
}
