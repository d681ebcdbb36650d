/*
 * An adapter for an image lane that stores a card width and height and passes them, with the
 * item's position and the list size, to every row holder at bind time. Call setData rather than
 * submitList so that the sizes are stored before any rows bind.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lg.common.extensions.layoutInflater
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemImageLaneBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageViewHolderListener

class ImageLaneItemAdapter(
    trackerHelper: ListTrackerHelper?,
    _fragment: Fragment,
    private val listener: HomePageViewHolderListener
) : BaseChildAdapter<ImageLaneItemViewHolder>(trackerHelper, _fragment) {

    /**
     * Both sizes stay 0 until setData is called.
     */
    private var _cardWidth: Int = 0
    private var _cardHeight: Int = 0
    fun setData(data: List<PageContent.Content>, cardWidth: Int, cardHeight: Int) {
        _cardWidth = cardWidth
        _cardHeight = cardHeight
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageLaneItemViewHolder {
        // Reflection calls the static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false, and the result is cast to ItemImageLaneBinding.
        val binding = ItemImageLaneBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, parent.layoutInflater, parent, false) as ItemImageLaneBinding
        return ImageLaneItemViewHolder(fragment, binding, listener)
    }

    override fun onBindViewHolder(holder: ImageLaneItemViewHolder, position: Int) {
        // The sizes are read at bind time, so rows that are already bound keep their old sizes
        // until they are bound again.
        holder.bind(getItem(position), position, itemCount, _cardWidth, _cardHeight)
    }

}
