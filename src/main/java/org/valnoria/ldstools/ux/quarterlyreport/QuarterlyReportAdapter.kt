/*
 * Binds QuarterlyReportSection items into RecyclerView rows through data binding, with diffing
 * supplied by RecyclerViewDiffAdapter. Every row gets the shared view model when its holder is
 * created, and its own item on each bind.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.view.ViewGroup
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemQuarterlyReportSectionBinding
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.ldstools.ui.util.RecyclerBindingHolder
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class QuarterlyReportAdapter(private val viewModel: QuarterlyReportViewModel) :
    RecyclerViewDiffAdapter<QuarterlyReportSection, QuarterlyReportAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val holder = ViewHolder(parent)
        holder.binding.viewModel = viewModel
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: QuarterlyReportSection) {
        holder.binding.item = item
    }

    override fun areItemsTheSame(
        oldItem: QuarterlyReportSection,
        newItem: QuarterlyReportSection
    ): Boolean {
        // Two sections count as the same row only when both id and parentId match.
        return oldItem.id == newItem.id &&
                oldItem.parentId == newItem.parentId
    }

    override fun areContentsTheSame(
        oldItem: QuarterlyReportSection,
        newItem: QuarterlyReportSection
    ): Boolean {
        // Only name is compared, so a change in any other field with the same name is not treated
        // as a content change.
        return oldItem.name == newItem.name
    }

    class ViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemQuarterlyReportSectionBinding>(
            R.layout.item_quarterly_report_section,
            parent
        )

}
