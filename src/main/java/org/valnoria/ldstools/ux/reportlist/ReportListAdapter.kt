/*
 * Shows a list of Report items in a RecyclerView through data-bound rows. Each row gets the shared
 * ReportListViewModel once, when its holder is created, and its Report on every bind. List updates
 * are diffed by object identity. Contents always compare equal, so a kept instance is never
 * rebound.
 */
package org.valnoria.ldstools.ux.reportlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.LeaderReportItemBinding
import org.valnoria.ldstools.model.data.report.Report
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

@Suppress("ListIterator")
class ReportListAdapter(private val viewModel: ReportListViewModel) : ListAdapter<Report, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The view model is the same for every row, so it is bound here once rather than on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = ReportViewHolder(parent)
        viewHolder.binding.viewModel = viewModel
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Every holder comes from onCreateViewHolder as a ReportViewHolder, so this check only
        // guards the cast.
        if (holder is ReportViewHolder) {
            holder.binding.item = item
        }
    }

    class ReportViewHolder(parent: ViewGroup) :
        BindingViewHolder<LeaderReportItemBinding>(R.layout.leader_report_item, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Report>() {
            // Identity, not equality: replacing [a, b] with [a, c] keeps a untouched and animates
            // b out and c in, even if c equals b.
            override fun areItemsTheSame(oldItem: Report, newItem: Report): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: Report, newItem: Report): Boolean = true
        }
    }
}
