/*
 * Fallback holder for item types with no dedicated holder; it only shows a fixed text message.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import android.widget.TextView
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolder

class UnknownViewHolder(
    homePageConfigure: HomePageConfigure,
    itemView: View
) : HomePageViewHolder(homePageConfigure, null, itemView) {

    /**
     * The cast assumes itemView is a TextView and throws otherwise; the data and position are
     * ignored.
     */
    override fun onBindViewHolder(data: HomePageData, position: Int) {
        (itemView as TextView).text = "不支持的消息类型"
    }
}
