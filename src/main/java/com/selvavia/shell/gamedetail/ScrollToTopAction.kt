/*
 * Runs as a delayed page-change callback and forwards it to the adapter's video-area presenter as
 * onScrollSettled.
 */
package com.selvavia.shell.gamedetail

internal class ScrollToTopAction(private val adapter: GameDetailAdapter) : () -> Unit {
    override fun invoke() {
        notifyPresenter()
    }

    private fun notifyPresenter() {
        val presenter = adapter.videoAreaPresenter
        presenter.onScrollSettled()
    }
}
