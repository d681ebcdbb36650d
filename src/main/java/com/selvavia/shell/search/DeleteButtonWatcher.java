/*
 * Keeps the search bar's delete icon and clear button in step with the text. On each text change
 * it measures the current text and passes both views to goneIf, with whether that length is zero.
 */
package com.selvavia.shell.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.lg.common.ext.ViewExtKt;
import com.selvavia.shell.databinding.FragmentSearchWrapperBinding;

import kotlin.jvm.internal.Intrinsics;

// Hides the delete and clear buttons while the search text is empty
public final class DeleteButtonWatcher implements TextWatcher {

    final FragmentSearchWrapperBinding binding;

    public DeleteButtonWatcher(FragmentSearchWrapperBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence leaves the length null, so the condition is false and neither view is
        // marked gone. Only a real empty text hides them. Both views are checked the same way, one
        // after the other.
        ImageView deleteIv = binding.deleteIv;
        Intrinsics.checkNotNullExpressionValue(deleteIv, "deleteIv");
        Integer textLength;
        if (s == null) {
            textLength = null;
        } else {
            textLength = s.length();
        }
        ViewExtKt.goneIf(deleteIv, textLength != null && textLength == 0);

        View btnClear = binding.btnClear;
        Intrinsics.checkNotNullExpressionValue(btnClear, "btnClear");
        Integer length = null;
        if (s != null) {
            length = s.length();
        }
        ViewExtKt.goneIf(btnClear, length != null && length == 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
