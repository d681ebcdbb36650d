/*
 * Callbacks for exposure tracking and clicks on a child position.
 */
package com.selvavia.shell.homepage.viewholder

interface BannerKingKongListener {
    fun onKingKongTrackExposure(childPosition: Int)
    fun onItemKingKongClick(childPosition: Int)
}
