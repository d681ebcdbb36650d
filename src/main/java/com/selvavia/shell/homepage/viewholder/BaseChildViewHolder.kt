/*
 * Base holder that fills its views through the overridable bindData hook. It sends clicks and
 * exposure events, by position, to the shared HomePageViewHolderListener.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvavia.shell.data.PageContent
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class BaseChildViewHolder(protected val listener: HomePageViewHolderListener, itemView: View) :
    RecyclerView.ViewHolder(itemView), TrackerExposureInterface {

    override fun doTrackExposure(position: Int) {
        listener.onTrackExposure(position)
    }

    protected open fun bindData(item: PageContent.Content, childPosition: Int) {

    }

    open fun onBind(item: PageContent.Content, position: Int) {
        bindData(item, position)
        // The lambda keeps the position passed at bind time, so a click reports that value until
        // the row is bound again.
        itemView.setOnClickListener {
            listener.onItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
