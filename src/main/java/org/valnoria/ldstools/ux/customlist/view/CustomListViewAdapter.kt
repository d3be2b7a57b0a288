/*
 * Shows the individuals of a custom list in a RecyclerView. Each row gets the shared view model
 * and its individual, and its individual view is pointed at that person and loads their photo.
 * List updates are diffed by uuid.
 */
package org.valnoria.ldstools.ux.customlist.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.CustomListIndividualItemBinding
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class CustomListViewAdapter(
    private val viewModel: CustomListViewViewModel,
) : ListAdapter<DisplayIndividual, CustomListViewAdapter.IndividualViewHolder>(DIFF_CALLBACK) {

    class IndividualViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<CustomListIndividualItemBinding>(R.layout.custom_list_individual_item, parent)

    /**
     * The view model is set once, when the holder is created; only per-item data is set on bind,
     * because holders are reused across positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividualViewHolder =
        IndividualViewHolder(parent)
            .also { holder ->
                holder.binding.viewModel = viewModel
            }

    /**
     * Each bind overwrites the individual, uuids and photo that a recycled holder showed before.
     */
    override fun onBindViewHolder(holder: IndividualViewHolder, position: Int) {
        val individual = getItem(position)

        holder.binding.individual = individual

        holder.binding.individualView.setIndividualUuid(individual.uuid)
        holder.binding.individualView.setHouseholdUuid(individual.householdUuid)
        holder.binding.individualView.loadPhoto(individual.unitNumber, individual.individualId)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DisplayIndividual> =
            object : DiffUtil.ItemCallback<DisplayIndividual>() {
                override fun areItemsTheSame(
                    oldItem: DisplayIndividual,
                    newItem: DisplayIndividual,
                ): Boolean {
                    // Rows with matching uuids count as the same item, so DiffUtil can keep or
                    // move them instead of re-adding them.
                    return oldItem.uuid == newItem.uuid
                }

                override fun areContentsTheSame(
                    oldItem: DisplayIndividual,
                    newItem: DisplayIndividual,
                ): Boolean {
                    // Only preferredName is compared, so a row with the same uuid is rebound only
                    // when that name differs.
                    return oldItem.preferredName == newItem.preferredName
                }
            }
    }
}
