/*
 * Lists the records behind a unit statistic as a mix of individual and household rows, with a
 * letter for each fast-scroll section. Each Record subtype maps to a view type constant.
 * onCreateViewHolder builds the matching holder and wires either the view model or a click
 * listener. onBindViewHolder then sends the holder to the bind method for its type. DiffUtil
 * identifies individuals by their individual and household uuids and households by uuid, and it
 * redraws a row only when its display name changes.
 */
package org.valnoria.ldstools.ux.unitstatistics.records

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DirectoryHouseholdNameBinding
import org.valnoria.ldstools.databinding.IndividualItemBinding
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.unitstatistics.records.UnitStatisticsRecordsListViewModel.Record
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class UnitStatisticsRecordsListAdapter(internal val viewModel: UnitStatisticsRecordsListViewModel) :
    ListAdapter<UnitStatisticsRecordsListViewModel.Record, ViewHolder>(DIFF_CALLBACK), FastScrollRecyclerView.SectionedAdapter {

    /**
     * The when has no else branch, so every Record subtype must be listed here for it to compile.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is Record.IndividualRecord -> INDIVIDUAL_VIEW_TYPE
            is Record.HouseholdRecord -> HOUSEHOLD_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            // The view model must also implement IndividualThumbnailViewModel, or this cast throws
            // ClassCastException on the first individual row.
            INDIVIDUAL_VIEW_TYPE -> IndividualViewHolder(parent).also { vh ->
                vh.binding.viewModel = viewModel as IndividualThumbnailViewModel
            }
            HOUSEHOLD_VIEW_TYPE -> HouseholdViewHolder(parent).also { vh ->
                vh.binding.row.setOnClickListener {
                    if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) viewModel.onHouseholdClick(getItem(vh.bindingAdapterPosition))
                }
            }
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is IndividualViewHolder -> bindIndividualViewHolder(holder, position)
            is HouseholdViewHolder -> bindHouseholdViewHolder(holder, position)
        }
    }

    private fun bindIndividualViewHolder(vh: IndividualViewHolder, position: Int) {
        // Returns without binding when the item is not an individual or has no display data.
        val item = getItem(position) as? Record.IndividualRecord ?: return
        val displayIndividual = item.displayIndividual ?: return
        with(vh.binding) {
            preferredName = displayIndividual.displayName
            with(individualView) {
                householdUuid = displayIndividual.householdUuid
                individualUuid = displayIndividual.individualUuid ?: ""
                // The photo is looked up by unit number and individual id rather than by uuid.
                loadPhoto(displayIndividual.unitNumber, displayIndividual.individualId)
            }
        }
    }

    private fun bindHouseholdViewHolder(vh: HouseholdViewHolder, position: Int) {
        val item = getItem(position) as? Record.HouseholdRecord ?: return
        val displayHousehold = item.displayHousehold ?: return
        // A household without a display name is left unbound.
        val displayName = displayHousehold.displayName ?: return
        with(vh.binding) {
            name.text = StringUtil.getHighlightedLastName(displayName)
        }
    }

    /**
     * The fast-scroll label is the first character of the display name, so "Smith" gives "S"; an
     * empty name gives an empty label.
     */
    override fun getSectionName(position: Int): String =
        when (val item = getItem(position)) {
            is Record.IndividualRecord -> {
                item.displayIndividual.displayName.firstOrNull()?.toString() ?: return ""
            }
            is Record.HouseholdRecord -> {
                item.displayHousehold.displayName.firstOrNull()?.toString() ?: return ""
            }
        }

    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualItemBinding>(R.layout.individual_item, parent)
    class HouseholdViewHolder(parent: ViewGroup) : ViewBindingViewHolder<DirectoryHouseholdNameBinding>(DirectoryHouseholdNameBinding.inflate(parent.inflater(), parent, false))

    companion object {
        /**
         * These values only need to differ from each other.
         */
        const val INDIVIDUAL_VIEW_TYPE = 1
        const val HOUSEHOLD_VIEW_TYPE = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Record>() {
            // Records of different subtypes never count as the same row; an individual must match
            // on both the individual uuid and the household uuid.
            override fun areItemsTheSame(oldItem: Record, newItem: Record): Boolean =
                when (oldItem) {
                    is Record.IndividualRecord -> newItem is Record.IndividualRecord
                            && oldItem.displayIndividual.individualUuid == newItem.displayIndividual.individualUuid
                            && oldItem.displayIndividual.householdUuid == newItem.displayIndividual.householdUuid
                    is Record.HouseholdRecord -> newItem is Record.HouseholdRecord
                            && oldItem.displayHousehold.uuid == newItem.displayHousehold.uuid
                }


            // DiffUtil calls this only after areItemsTheSame returns true, so only the visible
            // name needs comparing.
            override fun areContentsTheSame(oldItem: Record, newItem: Record): Boolean =
                when (oldItem) {
                    is Record.IndividualRecord -> newItem is Record.IndividualRecord
                            && oldItem.displayIndividual.displayName == newItem.displayIndividual.displayName
                    is Record.HouseholdRecord -> newItem is Record.HouseholdRecord
                            && oldItem.displayHousehold.displayName == newItem.displayHousehold.displayName
                }
        }
    }
}
