/*
 * Base ListAdapter for the attendance detail screen that owns the header row: it defines the
 * header view type and creates its holder. Subclasses supply the diff callback, item view types
 * and binding. They pass any view type they don't create themselves to this onCreateViewHolder.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderViewBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.mobile.ui.ext.inflater

abstract class ClassQuorumAttendanceDetailAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * The layout resource id doubles as the view type.
         */
        const val HEADER_VIEW_TYPE = R.layout.list_item_default_header_view
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other type reaching here throws IllegalStateException, so a subclass must create
            // all of its own types before calling super.
            HEADER_VIEW_TYPE -> HeaderViewHolder(parent)
            else -> error("INVALID VIEW TYPE $viewType")
        }
    }

    /**
     * It is protected so that only subclasses can check for and bind header rows.
     */
    protected class HeaderViewHolder(
        parent: ViewGroup,
    ) : ViewBindingViewHolder<ListItemDefaultHeaderViewBinding>(
        ListItemDefaultHeaderViewBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    )
}
