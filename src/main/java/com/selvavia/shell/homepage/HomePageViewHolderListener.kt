/*
 * Callbacks a row raises when a child item is clicked or exposed.
 */
package com.selvavia.shell.homepage

interface HomePageViewHolderListener {
    fun onItemClick(childPosition: Int)

    fun onTrackExposure(childPosition: Int)
}
