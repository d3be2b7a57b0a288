/*
 * Shows quarterly report sections in a RecyclerView through data binding, giving every row the
 * shared list view model and its own section item. The view model is set once, when a holder is
 * created, and each bind only swaps the item. DiffUtil keys a row on section id, report id and
 * unit number together, and redraws a row only when its name changes.
 */
package org.valnoria.ldstools.ux.quarterlyreport.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemQuarterlyReportSectionBinding
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class QuarterlyReportAdapter(
    private val viewModel: QuarterlyReportListViewModel,
) : ListAdapter<QuarterlyReportSection, QuarterlyReportAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemQuarterlyReportSectionBinding>(R.layout.item_quarterly_report_section, parent)

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<QuarterlyReportSection>() {
                // All three keys must match. So a section with the same sectionId but a different
                // unitNumber counts as a different row, and it is animated as a removal plus an
                // insertion rather than as a change.
                override fun areItemsTheSame(oldItem: QuarterlyReportSection, newItem: QuarterlyReportSection): Boolean =
                    oldItem.sectionId == newItem.sectionId
                            && oldItem.reportId == newItem.reportId
                            && oldItem.unitNumber == newItem.unitNumber

                // Only name is compared, so a rebind happens only when the name differs between
                // the old and new item with the same key.
                override fun areContentsTheSame(oldItem: QuarterlyReportSection, newItem: QuarterlyReportSection): Boolean =
                    oldItem.name == newItem.name
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        holder.binding.apply {
            // Every row gets the same view model, so setting it here once per holder spares doing
            // it again on each rebind.
            this.viewModel = this@QuarterlyReportAdapter.viewModel
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuarterlyReportAdapter.ViewHolder, position: Int) {
        holder.binding.apply {
            item = getItem(position)
        }
    }
}
