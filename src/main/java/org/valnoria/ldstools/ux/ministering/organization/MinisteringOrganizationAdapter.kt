/*
 * Shows a ministering organization's entries in a RecyclerView, with one row layout per kind of
 * entry. getItemViewType maps each MinisteringOrgEntry subtype to a layout resource id.
 * onCreateViewHolder turns that id into the matching binding holder and hands the shared view
 * model to the ward-graph, district and report holders. onBindViewHolder then puts the entry on
 * the holder's binding. List updates are diffed through the entries' own areItemsTheSame and
 * areContentsTheSame, so identity and change detection are defined by MinisteringOrgEntry, not by
 * this adapter.
 */
package org.valnoria.ldstools.ux.ministering.organization

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MinisteringDistrictItemBinding
import org.valnoria.ldstools.databinding.MinisteringOrgInterviewsItemBinding
import org.valnoria.ldstools.databinding.MinisteringReportItemBinding
import org.valnoria.ldstools.databinding.MinisteringStakeTotalInterviewsGraphItemBinding
import org.valnoria.ldstools.databinding.MinisteringWardTotalInterviewsGraphItemBinding
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import timber.log.Timber

class MinisteringOrganizationAdapter(private val viewModel: MinisteringOrganizationViewModel) :
    ListAdapter<MinisteringOrgEntry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry -> VIEW_TYPE_TOTAL_STAKE_INTERVIEWS
            // The same entry type can use two layouts. If isForStake() is true it gets the ward
            // total graph layout; otherwise it gets the plain interviews item layout.
            item is MinisteringOrgEntry.MinisteringWardInterviewGraphEntry ->
                if (item.isForStake())
                    VIEW_TYPE_TOTAL_WARD_INTERVIEWS
                else
                    VIEW_TYPE_TOTAL_INTERVIEWS
            item is MinisteringOrgEntry.MinisteringDistrictEntry -> VIEW_TYPE_DISTRICT
            item is MinisteringOrgEntry.MinisteringReportEntry -> VIEW_TYPE_REPORT
            else -> {
                Timber.e("Invalid view type, %s, with value, %s, at position %s", item.javaClass.name, item, position)
                VIEW_TYPE_UNDEFINED
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType here is always a value returned by getItemViewType, which means a layout
        // resource id or 0.
        return when (viewType) {
            VIEW_TYPE_TOTAL_STAKE_INTERVIEWS -> TotalStakeInterviewsViewHolder(parent)
            // Only the ward graph, district and report bindings receive the view model; the stake
            // graph and plain interviews bindings are never given it.
            VIEW_TYPE_TOTAL_WARD_INTERVIEWS -> TotalWardInterviewsViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            VIEW_TYPE_TOTAL_INTERVIEWS -> TotalInterviewsViewHolder(parent)
            VIEW_TYPE_DISTRICT -> DistrictViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            VIEW_TYPE_REPORT -> ReportViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            else -> {
                throw IllegalArgumentException("Invalid View Type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The branch is chosen by the holder's class, not by the item. The as? casts bind null
        // when an item does not match its holder, while the TotalInterviewsViewHolder branch uses
        // a plain cast that throws ClassCastException on a mismatch.
        when (holder) {
            is TotalStakeInterviewsViewHolder -> {
                holder.binding.item = item as? MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry
            }
            is TotalWardInterviewsViewHolder -> {
                holder.binding.item = item as? MinisteringOrgEntry.MinisteringWardInterviewGraphEntry
            }
            is TotalInterviewsViewHolder -> {
                holder.binding.item = item as MinisteringOrgEntry.MinisteringWardInterviewGraphEntry
            }
            is DistrictViewHolder -> {
                holder.binding.item = item as? MinisteringOrgEntry.MinisteringDistrictEntry
            }
            is ReportViewHolder -> {
                holder.binding.item = item as? MinisteringOrgEntry.MinisteringReportEntry
            }
        }
    }

    /**
     * Each holder passes its own layout-id view type to BindingViewHolder together with the
     * parent.
     */
    class TotalStakeInterviewsViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringStakeTotalInterviewsGraphItemBinding>(VIEW_TYPE_TOTAL_STAKE_INTERVIEWS, parent)
    class TotalWardInterviewsViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringWardTotalInterviewsGraphItemBinding>(VIEW_TYPE_TOTAL_WARD_INTERVIEWS, parent)
    class TotalInterviewsViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringOrgInterviewsItemBinding>(VIEW_TYPE_TOTAL_INTERVIEWS, parent)
    class DistrictViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringDistrictItemBinding>(VIEW_TYPE_DISTRICT, parent)
    class ReportViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringReportItemBinding>(VIEW_TYPE_REPORT, parent)

    companion object {
        /**
         * The view types are the layout resource ids themselves, which keeps them unique. Since 0
         * is never a valid resource id, VIEW_TYPE_UNDEFINED cannot clash with a real type.
         */
        private const val VIEW_TYPE_UNDEFINED = 0
        private const val VIEW_TYPE_TOTAL_STAKE_INTERVIEWS = R.layout.ministering_stake_total_interviews_graph_item
        private const val VIEW_TYPE_TOTAL_WARD_INTERVIEWS = R.layout.ministering_ward_total_interviews_graph_item
        private const val VIEW_TYPE_TOTAL_INTERVIEWS = R.layout.ministering_org_interviews_item
        private const val VIEW_TYPE_DISTRICT = R.layout.ministering_district_item
        private const val VIEW_TYPE_REPORT = R.layout.ministering_report_item

        /**
         * Delegates both checks to the entries, so ListAdapter can move, update or keep rows when
         * a new list is submitted.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MinisteringOrgEntry> = object : DiffUtil.ItemCallback<MinisteringOrgEntry>() {
            override fun areItemsTheSame(oldItem: MinisteringOrgEntry, newItem: MinisteringOrgEntry) = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: MinisteringOrgEntry, newItem: MinisteringOrgEntry) = oldItem.areContentsTheSame(newItem)
        }
    }
}
