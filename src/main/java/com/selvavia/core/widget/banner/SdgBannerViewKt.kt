/*
 * Picks one of two ViewPage2DisplayUtil layouts for a banner's pager.
 */
package com.selvavia.core.widget.banner

import com.selvavia.core.extension.dpI
import com.selvavia.core.widget.recycleview.ViewPage2DisplayUtil

fun SdgBannerView.setDisplayWithIsNoPadding(isNoPadding: Boolean) {
    // true uses a Display of (0, 0); false uses the scaled layout with 16 dp and 10 dp values.
    if (isNoPadding) {
        ViewPage2DisplayUtil.viewPageConfigDisplay(
            this.getViewPager(),
            ViewPage2DisplayUtil.Display(0, 0)
        )
    } else {
        ViewPage2DisplayUtil.viewPageConfigScaleDisplay(
            this.getViewPager(),
            ViewPage2DisplayUtil.Display(16.dpI, 10.dpI)
        )
    }
}
