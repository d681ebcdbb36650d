/*
 * Masks certification input for display by showing the field's text through a CharSequence that
 * swaps characters for asterisks according to type. Names show only their last character. ID
 * numbers show the first character and any character from index 18 on, and are fully masked at two
 * characters or fewer.
 */
package com.welmerel.certification

import android.text.method.PasswordTransformationMethod
import android.view.View

public class PersonCertEditTextTransformationMethod(public val type: Int) : PasswordTransformationMethod() {
    public companion object {
        public const val TYPE_NAME: Int = 0
        public const val TYPE_ID: Int = 1
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return PasswordCharSequence(source, type)
    }

    public class PasswordCharSequence(
        source: CharSequence?,
        public val type: Int,
    ) : CharSequence {

        private val mSource = source

        /**
         * Example: an 18-character ID shows its first character followed by 17 asterisks.
         */
        private fun handleIDRule(source: CharSequence?, length: Int, index: Int): Char {
            if (length <= 2) {
                return '*'
            }
            return if (index == 0) {
                source?.get(index) ?: '*'
            } else if (index >= 18) {
                source?.get(index) ?: '*'
            } else {
                '*'
            }
        }

        private fun handleNameRule(source: CharSequence?, length: Int, index: Int): Char {
            // Example: a three-character name reads as two asterisks followed by its last
            // character.
            return if (index >= length - 1) {
                source?.get(index) ?: '*'
            } else {
                '*'
            }
        }

        override val length: Int
            get() = mSource?.length ?: 0

        override fun get(index: Int): Char {
            return if (type == TYPE_NAME) {
                handleNameRule(mSource, length, index)
            } else {
                handleIDRule(mSource, length, index)
            }
        }

        /**
         * subSequence returns the unmasked source text rather than the asterisks.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource?.subSequence(startIndex, endIndex) ?: ""
        }
    }
}
