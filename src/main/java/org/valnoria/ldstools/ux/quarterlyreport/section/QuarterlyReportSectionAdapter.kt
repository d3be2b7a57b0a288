/*
 * Shows the rows of a quarterly report section in a RecyclerView whose items are a mixed list of
 * plain objects. Each item's runtime class picks a view type, the view type picks a binding holder
 * and layout, and binding hands the item to that holder's data binding. Every holder also gets the
 * one shared section view model when it is created. Two diff callbacks tell the base adapter which
 * rows are the same entry and whether their visible fields changed.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRatioExplanationBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRowNumberBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportRowPercentBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportStakeRowNumberBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportStakeRowPercentBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportWardNumberExpansionBinding
import org.valnoria.ldstools.databinding.ItemQuarterlyReportWardPercentExpansionBinding
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.QuarterlyReportRowNumber
import org.valnoria.ldstools.model.component.QuarterlyReportRowPercent
import org.valnoria.ldstools.model.component.QuarterlyReportStakeRowNumber
import org.valnoria.ldstools.model.component.QuarterlyReportStakeRowPercent
import org.valnoria.ldstools.model.component.QuarterlyReportWardNumberExpansion
import org.valnoria.ldstools.model.component.QuarterlyReportWardPercentExpansion
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.ui.util.RecyclerBindingHolder
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

/**
 * Items are typed as Any, so the class checks in every override below must agree with each other.
 * Adding a row type means updating the view type mapping, holder creation, binding and both diff
 * callbacks together.
 */
class QuarterlyReportSectionAdapter(private val viewModel: QuarterlyReportSectionViewModel) :
    RecyclerViewDiffAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Example: a QuarterlyReportStakeRowPercent item yields the stake percent row layout ID as its
     * view type. Any class not listed, including Divider, falls to VIEW_TYPE_UNDEFINED.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is StringResValue -> VIEW_TYPE_EXPLANATION
        is QuarterlyReportRowNumber -> VIEW_TYPE_NUMBER
        is QuarterlyReportRowPercent -> VIEW_TYPE_PERCENT
        is QuarterlyReportStakeRowNumber -> VIEW_TYPE_STAKE_NUMBER
        is QuarterlyReportStakeRowPercent -> VIEW_TYPE_STAKE_PERCENT
        is QuarterlyReportWardNumberExpansion -> VIEW_TYPE_WARD_NUMBER_EXPANSION
        is QuarterlyReportWardPercentExpansion -> VIEW_TYPE_WARD_PERCENT_EXPANSION
        else -> VIEW_TYPE_UNDEFINED
    }

    /**
     * Called only with values returned by getItemViewType, so VIEW_TYPE_UNDEFINED is the only
     * value that reaches the exception branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view model is set once here and not in onBindViewHolder, so a recycled holder
            // keeps it and binding only swaps the item.
            VIEW_TYPE_EXPLANATION -> RatioExplanationViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_NUMBER -> NumberViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_PERCENT -> PercentViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_STAKE_NUMBER -> StakeNumberViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_STAKE_PERCENT -> StakePercentViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_WARD_NUMBER_EXPANSION -> WardNumberExpansionViewHolder(parent).apply { binding.viewModel = viewModel }
            VIEW_TYPE_WARD_PERCENT_EXPANSION -> WardPercentExpansionViewHolder(parent).apply { binding.viewModel = viewModel }
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }
    }

    /**
     * Each cast holds because the holder was built for the view type taken from this same item's
     * class. A holder class with no branch here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Used as a statement rather than an expression, so the when does not need to cover every
        // holder type.
        when (holder) {
            is RatioExplanationViewHolder -> holder.binding.item = item as StringResValue
            is NumberViewHolder -> holder.binding.item = item as QuarterlyReportRowNumber
            is PercentViewHolder -> holder.binding.item = item as QuarterlyReportRowPercent
            is StakeNumberViewHolder -> holder.binding.item = item as QuarterlyReportStakeRowNumber
            is StakePercentViewHolder -> holder.binding.item = item as QuarterlyReportStakeRowPercent
            is WardNumberExpansionViewHolder -> holder.binding.item = item as QuarterlyReportWardNumberExpansion
            is WardPercentExpansionViewHolder -> holder.binding.item = item as QuarterlyReportWardPercentExpansion
        }
    }

    /**
     * Decides whether two items are the same logical row. Items of different classes are never the
     * same. Any two StringResValue or Divider items match, since the code compares no key for
     * them.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is StringResValue -> newItem is StringResValue
        oldItem is QuarterlyReportRowNumber -> newItem is QuarterlyReportRowNumber && oldItem.name == newItem.name
        oldItem is QuarterlyReportRowPercent -> newItem is QuarterlyReportRowPercent && oldItem.name == newItem.name
        // Stake rows are matched by reportTypeId1, not by name. A renamed stake row is still the
        // same row and shows as a content change rather than a removal and insertion.
        oldItem is QuarterlyReportStakeRowNumber -> newItem is QuarterlyReportStakeRowNumber && oldItem.reportTypeId1 == newItem.reportTypeId1
        oldItem is QuarterlyReportStakeRowPercent -> newItem is QuarterlyReportStakeRowPercent && oldItem.reportTypeId1 == newItem.reportTypeId1
        // Ward expansion rows are matched by unitName, so two wards with equal unit names would be
        // taken for one entry.
        oldItem is QuarterlyReportWardNumberExpansion -> newItem is QuarterlyReportWardNumberExpansion && oldItem.unitName == newItem.unitName
        oldItem is QuarterlyReportWardPercentExpansion -> newItem is QuarterlyReportWardPercentExpansion && oldItem.unitName == newItem.unitName
        oldItem is Divider -> newItem is Divider
        else -> false
    }

    /**
     * Only checked for pairs that areItemsTheSame already matched. It lists the fields each row
     * shows, and a difference in any of them makes that row rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is StringResValue -> newItem is StringResValue && oldItem.stringRes == newItem.stringRes
        oldItem is QuarterlyReportRowNumber -> newItem is QuarterlyReportRowNumber && oldItem.name == newItem.name && oldItem.actual == newItem.actual
        oldItem is QuarterlyReportRowPercent -> newItem is QuarterlyReportRowPercent && oldItem.name == newItem.name && oldItem.actual == newItem.actual && oldItem.potential == newItem.potential
        // Including expanded means toggling a stake row is seen as a change. For example, expanded
        // going from false to true with the same reportTypeId1 and values rebinds that row without
        // moving it.
        oldItem is QuarterlyReportStakeRowNumber -> newItem is QuarterlyReportStakeRowNumber && oldItem.name == newItem.name && oldItem.actual == newItem.actual && oldItem.expanded == newItem.expanded
        oldItem is QuarterlyReportStakeRowPercent -> newItem is QuarterlyReportStakeRowPercent && oldItem.name == newItem.name && oldItem.actual == newItem.actual && oldItem.potential == newItem.potential && oldItem.expanded == newItem.expanded
        oldItem is QuarterlyReportWardNumberExpansion -> newItem is QuarterlyReportWardNumberExpansion && oldItem.unitName == newItem.unitName && oldItem.actual == newItem.actual && oldItem.percent == newItem.percent
        // Percent ward expansions compare fraction where number expansions compare actual, which
        // matches the different fields each of their layouts binds.
        oldItem is QuarterlyReportWardPercentExpansion -> newItem is QuarterlyReportWardPercentExpansion && oldItem.unitName == newItem.unitName && oldItem.fraction == newItem.fraction && oldItem.percent == newItem.percent
        oldItem is Divider -> newItem is Divider
        else -> false
    }


    /**
     * Each holder passes its own layout and parent to RecyclerBindingHolder. The generic binding
     * type must be the one generated for that layout.
     */
    class RatioExplanationViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportRatioExplanationBinding>(R.layout.item_quarterly_report_ratio_explanation, parent)

    class NumberViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportRowNumberBinding>(R.layout.item_quarterly_report_row_number, parent)

    class PercentViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportRowPercentBinding>(R.layout.item_quarterly_report_row_percent, parent)

    class StakeNumberViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportStakeRowNumberBinding>(R.layout.item_quarterly_report_stake_row_number, parent)

    class StakePercentViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportStakeRowPercentBinding>(R.layout.item_quarterly_report_stake_row_percent, parent)

    class WardNumberExpansionViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportWardNumberExpansionBinding>(R.layout.item_quarterly_report_ward_number_expansion, parent)

    class WardPercentExpansionViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemQuarterlyReportWardPercentExpansionBinding>(R.layout.item_quarterly_report_ward_percent_expansion, parent)

    /**
     * View types reuse layout resource IDs, which are distinct from each other, so no separate
     * numbering has to be kept in sync.
     */
    companion object {
        /**
         * Android resource IDs are never 0, so this value cannot collide with any layout-based
         * view type below.
         */
        private const val VIEW_TYPE_UNDEFINED = 0
        /**
         * This is declared as val rather than const because R.layout fields may not be
         * compile-time constants in every build setup.
         */
        private val VIEW_TYPE_EXPLANATION = R.layout.item_quarterly_report_ratio_explanation
        private val VIEW_TYPE_NUMBER = R.layout.item_quarterly_report_row_number
        private val VIEW_TYPE_PERCENT = R.layout.item_quarterly_report_row_percent
        private val VIEW_TYPE_STAKE_NUMBER = R.layout.item_quarterly_report_stake_row_number
        private val VIEW_TYPE_STAKE_PERCENT = R.layout.item_quarterly_report_stake_row_percent
        private val VIEW_TYPE_WARD_NUMBER_EXPANSION = R.layout.item_quarterly_report_ward_number_expansion
        private val VIEW_TYPE_WARD_PERCENT_EXPANSION = R.layout.item_quarterly_report_ward_percent_expansion
    }
}
