// Stand-in for the phone_text_watcher library's TextWatcher (com.jay.phone_text_watcher.d_2): shows a
// mobile number as "138 1234 5678"; f() gives the digits without the spaces.
package com.jay.phone_text_watcher;

import android.text.Editable;
import android.text.TextWatcher;

public class d_2 implements TextWatcher {
    private boolean formatting;

    public String f(CharSequence text) {
        return text == null ? "" : text.toString().replaceAll("\\D", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = f(s);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        if (!out.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
        }
    }
}
