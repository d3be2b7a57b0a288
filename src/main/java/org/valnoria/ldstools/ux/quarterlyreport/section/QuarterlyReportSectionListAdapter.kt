/*
 * Shows quarterly report entries in a RecyclerView, choosing one of seven row layouts for each
 * entry. getItemViewType picks a layout resource id from the entry's subtype and from whether its
 * potential is null, and uses that id as the view type. onCreateViewHolder turns the id back into
 * the matching BindingViewHolder, and onBindViewHolder casts the entry and assigns it to that
 * holder's binding. Stake rows also get the shared view model when they are created. DIFF_CALLBACK
 * lets each submitted list be diffed against the previous one, so only changed rows rebind.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRatioExplanationBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRowNumberBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRowPercentBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportStakeRowNumberBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportStakeRowPercentBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportWardNumberExpansionBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportWardPercentExpansionBinding
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StringValue
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardDetail
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.WardEntry
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class QuarterlyReportSectionListAdapter(
    private val viewModel: QuarterlyReportSectionListViewModel
) : ListAdapter<ReportEntry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch, so a new ReportEntry subtype needs a branch here, in
     * onCreateViewHolder and in both DIFF_CALLBACK methods.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).run {
        when (this) {
            is StringValue -> VIEW_TYPE_EXPLANATION
            is StakeEntry -> when (potential) {
                // A null potential selects the plain number layout, and any non-null potential,
                // including zero, selects the percent layout. For example, a StakeEntry with
                // potential null becomes VIEW_TYPE_STAKE_NUMBER.
                null -> VIEW_TYPE_STAKE_NUMBER
                else -> VIEW_TYPE_STAKE_PERCENT
            }

            is WardEntry -> when (potential) {
                null -> VIEW_TYPE_NUMBER
                else -> VIEW_TYPE_PERCENT
            }

            is WardDetail -> when (potential) {
                null -> VIEW_TYPE_WARD_NUMBER_EXPANSION
                else -> VIEW_TYPE_WARD_PERCENT_EXPANSION
            }
        }
    }

    /**
     * Each branch must match a constant returned by getItemViewType, because the view type is the
     * layout id itself; any id not listed throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_EXPLANATION -> RatioExplanationViewHolder(parent)
        VIEW_TYPE_NUMBER -> NumberViewHolder(parent)
        VIEW_TYPE_PERCENT -> PercentViewHolder(parent)
        // The view model is set once per holder rather than on every bind. RecyclerView reuses a
        // holder only for the same view type, so the assignment stays in place across rebinds.
        VIEW_TYPE_STAKE_NUMBER -> StakeNumberViewHolder(parent).apply {
            binding.viewModel = viewModel
        }

        VIEW_TYPE_STAKE_PERCENT -> StakePercentViewHolder(parent).apply {
            binding.viewModel = viewModel
        }

        // The expansion and plain ward holders receive no view model, so their layouts rely only
        // on the bound item.
        VIEW_TYPE_WARD_NUMBER_EXPANSION -> WardNumberExpansionViewHolder(parent)
        VIEW_TYPE_WARD_PERCENT_EXPANSION -> WardPercentExpansionViewHolder(parent)
        else -> throw IllegalArgumentException("Invalid View Type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the entry safely. If the cast fails, a ward or stake holder is given
        // null as its item. The explanation holder skips the let and keeps its previous text, and
        // it does the same when the message is null.
        val entry: ReportEntry? = getItem(position)
        when (holder) {
            is RatioExplanationViewHolder -> (entry as? StringValue)?.message?.let { holder.binding.item = it }
            is NumberViewHolder -> holder.binding.item = (entry as? WardEntry)
            is PercentViewHolder -> holder.binding.item = (entry as? WardEntry)
            is StakeNumberViewHolder -> holder.binding.item = (entry as? StakeEntry)
            is StakePercentViewHolder -> holder.binding.item = (entry as? StakeEntry)
            is WardNumberExpansionViewHolder -> holder.binding.item = (entry as? WardDetail)
            is WardPercentExpansionViewHolder -> holder.binding.item = (entry as? WardDetail)
        }
    }

    /**
     * Every holder inflates the same layout whose id serves as its view type.
     */
    class RatioExplanationViewHolder(parent: ViewGroup) : BindingViewHolder<ItemQuarterlyReportRatioExplanationBinding>(
        R.layout.item_quarterly_report_ratio_explanation,
        parent
    )

    class NumberViewHolder(parent: ViewGroup) : BindingViewHolder<ItemQuarterlyReportRowNumberBinding>(
        R.layout.item_quarterly_report_row_number,
        parent
    )

    class PercentViewHolder(parent: ViewGroup) : BindingViewHolder<ItemQuarterlyReportRowPercentBinding>(
        R.layout.item_quarterly_report_row_percent,
        parent
    )

    class StakeNumberViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemQuarterlyReportStakeRowNumberBinding>(
            R.layout.item_quarterly_report_stake_row_number,
            parent
        )

    class StakePercentViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemQuarterlyReportStakeRowPercentBinding>(
            R.layout.item_quarterly_report_stake_row_percent,
            parent
        )

    class WardNumberExpansionViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemQuarterlyReportWardNumberExpansionBinding>(
            R.layout.item_quarterly_report_ward_number_expansion,
            parent
        )

    class WardPercentExpansionViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemQuarterlyReportWardPercentExpansionBinding>(
            R.layout.item_quarterly_report_ward_percent_expansion,
            parent
        )

    companion object {
        /**
         * Layout ids are distinct resource ids, so these view types cannot collide with one
         * another.
         */
        private val VIEW_TYPE_EXPLANATION = R.layout.item_quarterly_report_ratio_explanation
        private val VIEW_TYPE_NUMBER = R.layout.item_quarterly_report_row_number
        private val VIEW_TYPE_PERCENT = R.layout.item_quarterly_report_row_percent
        private val VIEW_TYPE_STAKE_NUMBER = R.layout.item_quarterly_report_stake_row_number
        private val VIEW_TYPE_STAKE_PERCENT = R.layout.item_quarterly_report_stake_row_percent
        private val VIEW_TYPE_WARD_NUMBER_EXPANSION = R.layout.item_quarterly_report_ward_number_expansion
        private val VIEW_TYPE_WARD_PERCENT_EXPANSION = R.layout.item_quarterly_report_ward_percent_expansion

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ReportEntry> = object : DiffUtil.ItemCallback<ReportEntry>() {
            // Rows are matched by a stable key: explanations by message text, stake and ward rows
            // by entryId, and details by entryId plus unitNumber. Several details under one entry
            // therefore stay separate. Entries of different subtypes are never the same item.
            override fun areItemsTheSame(oldItem: ReportEntry, newItem: ReportEntry): Boolean = when (oldItem) {
                is StringValue -> newItem is StringValue && oldItem.message == newItem.message

                is StakeEntry -> newItem is StakeEntry && oldItem.entryId == newItem.entryId

                is WardEntry -> newItem is WardEntry && oldItem.entryId == newItem.entryId

                is WardDetail -> newItem is WardDetail && oldItem.entryId == newItem.entryId && oldItem.unitNumber == newItem.unitNumber
            }

            // Stake, ward and detail entries compare with ==, so an unequal new entry rebinds its
            // row. A StringValue matches only on message, the same test used for identity, so an
            // explanation row is never treated as changed in place.
            override fun areContentsTheSame(oldItem: ReportEntry, newItem: ReportEntry): Boolean = when (oldItem) {
                is StringValue -> newItem is StringValue && oldItem.message == newItem.message
                is StakeEntry -> newItem is StakeEntry && oldItem == newItem
                is WardEntry -> newItem is WardEntry && oldItem == newItem
                is WardDetail -> newItem is WardDetail && oldItem == newItem
            }
        }
    }
}
