/*
 * Shows serving missionaries as a RecyclerView list and diffs each submitted list by uuid and five
 * displayed fields. Each holder gets the shared view model once, when it is created. Binding then
 * fills in the name, the mission and the photo, and shows the map, place and email buttons only
 * when their fields are present.
 */
package org.valnoria.ldstools.ux.missionary.serving

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MissionaryServingListItemBinding
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ServingMissionariesAdapter(private val viewModel: ServingMissionariesViewModel) :
    ListAdapter<Missionary, ServingMissionariesAdapter.MissionaryViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Missionary>() {
            override fun areItemsTheSame(oldItem: Missionary, newItem: Missionary) =
                oldItem.uuid == newItem.uuid

            // Only these five fields are compared. An item with the same uuid and these five
            // fields unchanged counts as unchanged, so its row is not rebound.
            override fun areContentsTheSame(oldItem: Missionary, newItem: Missionary) =
                oldItem.preferredName == newItem.preferredName &&
                        oldItem.photoUrl == newItem.photoUrl &&
                        oldItem.missionName == newItem.missionName &&
                        oldItem.missionUnitNumber == newItem.missionUnitNumber &&
                        oldItem.personalEmailAddress == newItem.personalEmailAddress
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionaryViewHolder {
        return MissionaryViewHolder(parent).apply {
            // This is set at creation rather than on each bind because every row shares the same
            // view model, and it stays correct as holders are recycled.
            binding.viewModel = viewModel
        }
    }

    override fun onBindViewHolder(holder: MissionaryViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context

        holder.binding.item = item
        holder.binding.missionaryThumbnailWithNameView.setName(item.getMissionaryNameWithTitle(context))
        holder.binding.missionaryThumbnailWithNameView.setInfo(item.missionName)
        // Visibility is set both ways on every bind, so a recycled row never keeps the buttons of
        // its previous item. For example, a null unit number hides the map button.
        holder.binding.mapImageButton.isVisible = item.missionUnitNumber != null
        // A null, empty or whitespace-only address hides the button.
        holder.binding.placeImageButton.isVisible = !item.missionAddress.isNullOrBlank()
        holder.binding.emailImageButton.isVisible = !item.personalEmailAddress.isNullOrBlank()
        holder.binding.missionaryThumbnailWithNameView.loadPhoto(item.photoUrl)
    }

    class MissionaryViewHolder(parent: ViewGroup) :
        BindingViewHolder<MissionaryServingListItemBinding>(R.layout.missionary_serving_list_item, parent)
}
