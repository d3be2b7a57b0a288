/*
 * Shows each group of missionaries as one list row, with area contact buttons and one tappable
 * entry for each missionary in the group. Each item is a List<Missionary>, and the row's buttons
 * take their data from the group's first member. Taps on buttons or missionaries are passed to the
 * view model. DiffUtil matches old and new groups by their set of areas.
 */
package org.valnoria.ldstools.ux.missionary.assigned

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MissionaryAssignedListItemBinding
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class AssignedMissionaryListAdapter(private val viewModel: AssignedMissionaryListViewModel) :
    ListAdapter<List<Missionary>, AssignedMissionaryListAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read in onBindViewHolder to decide whether the map button is shown.
     */
    var playServicesInstalled: Boolean by adapterNotifyProperty(false)

    /**
     * Listeners are attached once for each holder, not on every bind. They look up the item only
     * when tapped, so a recycled holder reports the group it shows at that moment. A NO_POSITION
     * check skips taps while the holder has no adapter position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent)
        viewHolder.binding.apply {
            phoneImageButton.setOnClickListener {
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewModel.onPhoneClicked(getItem(viewHolder.bindingAdapterPosition))
                }
            }
            emailImageButton.setOnClickListener {
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewModel.onEmailClicked(getItem(viewHolder.bindingAdapterPosition))
                }
            }
            messageImageButton.setOnClickListener {
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewModel.onMessageClicked(getItem(viewHolder.bindingAdapterPosition))
                }
            }
            mapImageButton.setOnClickListener {
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewModel.onMapClicked(getItem(viewHolder.bindingAdapterPosition))
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val missionaries = getItem(position)
        val context = holder.itemView.context
        // An empty group returns here before any view is touched.
        val firstMissionary = missionaries.firstOrNull() ?: return

        holder.binding.apply {
            // Phone and message buttons both depend on the area phone number. The email button
            // shows if either the area or the personal address is present.
            phoneImageButton.isVisible = !firstMissionary.areaPhoneNumber.isNullOrBlank()
            messageImageButton.isVisible = !firstMissionary.areaPhoneNumber.isNullOrBlank()
            emailImageButton.isVisible =
                !firstMissionary.areaEmailAddress.isNullOrBlank() || !firstMissionary.personalEmailAddress.isNullOrBlank()
            mapImageButton.isVisible = playServicesInstalled

            // Holders are reused, so the views of the previous group are cleared before this
            // group's views are added.
            missionaryLayout.removeAllViews()
            missionaryLayout.isVisible = true
            missionaryLayout.isVisible = missionaries.isNotEmpty()
            missionaries.forEach { missionary ->
                val individualWithInfoView = buildMissionaryView(context, missionary)
                missionaryLayout.addView(individualWithInfoView)
            }
        }
    }

    /**
     * Each view's click listener captures its own missionary, so a tap reports that member rather
     * than the whole group.
     */
    private fun buildMissionaryView(context: Context, missionary: Missionary): IndividualWithInfoView {
        val individualWithInfoView = IndividualWithInfoView(context)
        individualWithInfoView.apply {
            setOnClickListener {
                viewModel.onMissionaryClicked(missionary)
            }
            setName(missionary.getMissionaryNameWithTitle(context))
            loadPhoto(missionary.photoUrl)
        }
        return individualWithInfoView
    }

    /**
     * Passes the row layout and parent to BindingViewHolder, which supplies the binding used
     * above.
     */
    class ViewHolder(parent: ViewGroup) : BindingViewHolder<MissionaryAssignedListItemBinding>(R.layout.missionary_assigned_list_item, parent)

    companion object {
        /**
         * Groups [A in area 1, B in area 1] and [C in area 1, D in area 1] have equal sizes and
         * equal distinct areas [1], so they count as the same item. distinct keeps first-seen
         * order, so [1, 2] and [2, 1] count as different items.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<List<Missionary>> =
            object : DiffUtil.ItemCallback<List<Missionary>>() {
                // Two groups are the same item when they cover the same set of areas
                override fun areItemsTheSame(oldItem: List<Missionary>, newItem: List<Missionary>): Boolean =
                    oldItem.size == newItem.size && oldItem
                        .map { it.prosAreaId }
                        .distinct() == newItem
                        .map { it.prosAreaId }
                        .distinct()

                // Lists compare element by element, so a reordered group counts as changed
                // content.
                override fun areContentsTheSame(oldItem: List<Missionary>, newItem: List<Missionary>): Boolean =
                    oldItem == newItem
            }
    }
}
