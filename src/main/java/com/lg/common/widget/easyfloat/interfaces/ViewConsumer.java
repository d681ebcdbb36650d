/*
 * Callback contract for receiving a view to act on.
 */
package com.lg.common.widget.easyfloat.interfaces;

import android.view.View;

public interface ViewConsumer {
    void consumeView(View v);
}
