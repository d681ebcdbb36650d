/*
 * Feeds an expandable list with scan results: each group is one CleanData entry from cleanList,
 * and its children are that entry's apkList items. Group rows show a loading indicator until the
 * entry is complete, then either an empty notice or the total size with a three-state check icon.
 * Child rows show one ApkInfo with its own checkbox. Taps on a group row pass only the group index
 * to the fragment's onSelectChanged, and taps on a child row pass both indexes. Recycled rows get
 * their view binding back from the root view's tag.
 */
package com.selvavia.shell.apkclean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemCleanApkBinding
import com.selvavia.shell.databinding.ItemCleanTitleBinding

/**
 * The fragment supplies the context for every drawable lookup and receives all selection taps, so
 * rows must only be bound while it is attached, because requireContext throws otherwise.
 */
class CleanApkAdapter(var fragment: CleanScanFragment) :
    BaseExpandableListAdapter(){

    /**
     * Counts and rows are read from this list on each call. Nothing in this class refreshes the
     * view when the list is replaced.
     */
    var cleanList = CleanScanViewModel.CleanData.default()

    override fun getGroup(groupPosition: Int): Any {
        return cleanList[groupPosition]
    }

    /**
     * Each case is tested in order: everything selected gives ic_check, some selected gives
     * ic_check2, and none gives ic_uncheck. A group where both checks hold therefore shows the
     * full check.
     */
    private fun getTitleStateResId(data: CleanScanViewModel.CleanData): Int {
        val stateResId = if (data.isAllSelected()) {
            R.drawable.ic_check
        } else if (data.hasItemSelected()) {
            R.drawable.ic_check2
        } else {
            R.drawable.ic_uncheck
        }
        return stateResId
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ItemCleanApkBinding
        if (convertView != null) {
            binding = convertView.tag as ItemCleanApkBinding
        } else {
            binding = ItemCleanApkBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            binding.root.tag = binding
        }

        val data = getChild(groupPosition, childPosition) as CleanScanViewModel.ApkInfo
        binding.apply {
            // Falls back to the generic xapk icon when the entry has no icon of its own.
            ivIcon.background = data.icon ?: R.drawable.ic_clean_xapk.toDrawable(fragment.requireContext())
            tvName.text = data.name
            tvDesc.text = data.desc
            tvSize.text = CleanScanViewModel.getSizeText(data.size)
            checkbox.isChecked = data.selected
            clContent.setOnClickListener {
                fragment.onSelectChanged(groupPosition, childPosition)
            }
            // Only the last child shows the divider and gets the bottom-rounded background, which
            // closes the card that the group header opens. Every other child gets a plain white
            // background.
            parentDivider.visibleIf(isLastChild)
            if (isLastChild) {
                clContent.background = R.drawable.shape_ff_bottom_radius_8.toDrawable(fragment.requireContext())
            } else {
                clContent.background = R.color.white.toDrawable(fragment.requireContext())
            }
        }
        return binding.root
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return cleanList[groupPosition].apkList[childPosition]
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ItemCleanTitleBinding
        if (convertView != null) {
            binding = convertView.tag as ItemCleanTitleBinding
        } else {
            binding = ItemCleanTitleBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            binding.root.tag = binding
        }

        val data = getGroup(groupPosition) as CleanScanViewModel.CleanData
        binding.apply {
            tvTitle.text = data.title
            // Exactly one of these three views is visible: loading while the entry is incomplete,
            // then empty or result depending on whether apkList has entries.
            llLoading.visibleIf(!data.complete)
            tvEmpty.visibleIf(data.complete && data.apkList.isEmpty())
            llResult.visibleIf(data.complete && data.apkList.isNotEmpty())
            tvSize.text = R.string.size_prefix.toResString()
                .format(CleanScanViewModel.getSizeText(data.size()))
            // The arrow sits at 0 degrees when the group is expanded and is flipped to 180 degrees
            // when it is collapsed.
            ivCollapse.rotation = if (isExpanded) 0f else 180f
            checkbox.background = getTitleStateResId(data).toDrawable(fragment.requireContext())
            llResult.setOnClickListener {
                fragment.onSelectChanged(groupPosition)
            }
            // An expanded group with children gets a top-rounded header with no divider, so it
            // joins its child rows. A collapsed or empty group is drawn as a fully rounded card
            // with its divider.
            if (isExpanded && data.apkList.isNotEmpty()) {
                divider.visibility = View.GONE
                llContent.background = R.drawable.shape_ff_top_radius_8.toDrawable(fragment.requireContext())
            } else {
                divider.visibility = View.VISIBLE
                llContent.background = R.drawable.bg_shape_ff_radius_8.toDrawable(fragment.requireContext())
            }
        }
        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return cleanList[groupPosition].apkList.size
    }

    override fun getGroupCount(): Int {
        return cleanList.size
    }

    /**
     * Ids are plain positions, and hasStableIds reports false, so these ids are not declared
     * stable across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

}
