/*
 * Forwards RecyclerView attach and detach events to the download-state observer of any holder that
 * implements HomePageDownloadStateInterface; other holders are ignored.
 */
package com.selvavia.shell.homepage

import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.DefaultAdapterLifecycle

class DownloadStateHelperAdapterLifecycle<VH : RecyclerView.ViewHolder> : DefaultAdapterLifecycle<VH>() {

    override fun onViewAttachedToWindow(holder: VH) {
        if (holder is HomePageDownloadStateInterface) {
            holder.downloadStateObserver.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        if (holder is HomePageDownloadStateInterface) {
            holder.downloadStateObserver.onDetach()
        }
    }
}
