/*
 * Reports four more items than the content list holds, so 3 items give 7; getRealCount returns the
 * list size.
 */
package com.selvavia.shell.homepage.adapter

import com.selvavia.core.widget.recycleview.CommonAdapter
import com.selvavia.shell.data.PageContent

class CardStackCommonAdapter(val list: List<PageContent.Content>) : CommonAdapter(list) {


    override fun getItemCount(): Int {
        return getRealCount() + 4
    }

    fun getRealCount(): Int {
        return list.size
    }

}
