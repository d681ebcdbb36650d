/*
 * Single-method callback that receives a view through onViewReady.
 */
package com.belrofen.sdk.widget.easyfloat.interfaces;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
