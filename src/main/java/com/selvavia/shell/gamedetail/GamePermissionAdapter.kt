/*
 * Lists an app's permissions, one row per Permission. Each row shows an icon, the permission name
 * and a column of title and description TextViews. These TextViews are built in code from the
 * permission's detail entries. The list is fixed when the adapter is constructed.
 */
package com.selvavia.shell.gamedetail

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.selvavia.shell.R
import com.selvavia.shell.data.Permission
import com.selvavia.shell.databinding.ItemGamePermissionBinding

/**
 * The permissions list is kept as given and never changes, so the item count is its size.
 */
class GamePermissionAdapter(
    val context: Context,
    val permissions: List<Permission>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GamePermissionViewHolder(val binding: ItemGamePermissionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The width is -1 (MATCH_PARENT) and the height is -2 (WRAP_CONTENT), so a long description
     * wraps inside the row.
     */
    private fun createDescView(desc: String): View {
        val descTV = TextView(context)
        descTV.layoutParams =
            LinearLayout.LayoutParams(-1, -2).apply { topMargin = 6f.dip2px() }
        /**
         * The size is in sp, the TextView default unit, so it follows the user's font scale.
         */
        descTV.setTextSize(12f)
        descTV.setTextColor(R.color.textSubtitleDesc.toColor())
        descTV.text = desc
        return descTV
    }

    /**
     * A 10dp top margin separates each title from the description above it, while descriptions sit
     * 6dp under their title.
     */
    private fun createTitleView(title: String): View {
        val titleTV = TextView(context)
        titleTV.layoutParams =
            LinearLayout.LayoutParams(-1, -2).apply { topMargin = 10f.dip2px() }
        titleTV.setTextSize(14f)
        titleTV.typeface = Typeface.DEFAULT_BOLD
        titleTV.setTextColor(R.color.textSubtitle.toColor())
        titleTV.text = title
        return titleTV
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GamePermissionViewHolder -> {
                val permission = permissions[position]
                // The icon is chosen only by position, so the first row always shows the sensitive
                // icon whatever its content.
                holder.binding.hintIv.setImageResource(
                    if (position == 0) R.drawable.ic_sensitive_permission else R.drawable.ic_standard_permission
                )
                holder.binding.permissionNameTV.text = permission.name
                // The old detail views are cleared first because a recycled holder still holds the
                // previous row's views.
                holder.binding.permissionDetailLl.removeAllViews()
                // A null detail list returns here after clearing, leaving the row with no detail
                // views.
                for (detail in permission.detail ?: return) {
                    // Each entry adds a title and then its description, and a null text becomes an
                    // empty string.
                    holder.binding.permissionDetailLl.addView(createTitleView(detail.title ?: ""))
                    holder.binding.permissionDetailLl.addView(createDescView(detail.intro ?: ""))
                }
            }
        }

    }

    /**
     * The view type is ignored because there is only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GamePermissionViewHolder(
            ItemGamePermissionBinding
                .inflate(parent.layoutInflater, parent, false)
        )
    }
}
