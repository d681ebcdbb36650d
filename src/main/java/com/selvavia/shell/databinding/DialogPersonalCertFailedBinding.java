/*
 * Binds the views of a dialog layout that has an OK button, an icon, a message and a title to
 * typed fields. It can bind a view tree that is already inflated, or inflate the layout and then
 * bind it. Both inflate paths end in bind, which looks up the four children in a fixed order and
 * throws if any is absent. getRoot returns the root, which bind casts to ConstraintLayout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogPersonalCertFailedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnOK;

    public final AppCompatImageView icon;

    public final TextView message;

    public final AppCompatTextView title;

    private DialogPersonalCertFailedBinding(ConstraintLayout rootView, AppCompatButton btnOK,
                                            AppCompatImageView icon, TextView message,
                                            AppCompatTextView title) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    /**
     * id always holds the child currently being looked up, so the exception names the first
     * missing view. For example, if btnOK and icon are found but message is not, id is
     * R.id.message when the throw runs. The cast of view to ConstraintLayout throws
     * ClassCastException if the root is another type.
     */
    public static DialogPersonalCertFailedBinding bind(View view) {
        int id = R.id.btnOK;
        AppCompatButton btnOK = view.findViewById(R.id.btnOK);
        if (btnOK != null) {
            id = R.id.icon;
            AppCompatImageView icon = view.findViewById(R.id.icon);
            if (icon != null) {
                id = R.id.message;
                TextView message = view.findViewById(R.id.message);
                if (message != null) {
                    id = R.id.title;
                    AppCompatTextView title = view.findViewById(R.id.title);
                    if (title != null) {
                        return new DialogPersonalCertFailedBinding((ConstraintLayout) view, btnOK, icon, message,
                                title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogPersonalCertFailedBinding inflate(LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogPersonalCertFailedBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that inflate returns the layout root rather than the
        // parent. Attaching is then done by hand. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_personal_cert_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
