/*
 * Shows each missionary as a row with name, photo and, when there is one, the area phone number.
 * Taps on a row are passed to the view model. Click listeners are set once per holder and look up
 * the item at tap time through bindingAdapterPosition, so a recycled holder acts on whatever it
 * currently shows. DiffUtil matches rows by uuid and redraws a row only when its preferred name or
 * photo URL differs.
 */
package org.valnoria.ldstools.ux.missionary.phone

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemIndividualWithPhoneBinding
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

internal class MissionaryPhotoBottomSheetAdapter(private val viewModel: MissionaryPhoneBottomSheetDialogViewModel) :
    ListAdapter<Missionary, MissionaryPhotoBottomSheetAdapter.PhoneViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val holder = PhoneViewHolder(parent).apply {
            binding.phoneLayout.phoneRow.setOnClickListener {
                // NO_POSITION occurs when the holder's item was removed or its position is not yet
                // known. A tap then does nothing, so getItem is never called with an invalid
                // index.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) viewModel.onPhoneClick(getItem(bindingAdapterPosition))
            }
            binding.phoneLayout.phoneSendMessage.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) viewModel.onMessageClick(getItem(bindingAdapterPosition))
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val missionary = getItem(position)

        // A null or blank number hides the phone row. The phone number text is still set either
        // way.
        holder.binding.phoneLayout.phoneRow.visibility =
            if (missionary.areaPhoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.binding.phoneLayout.phoneNumber.text = missionary.areaPhoneNumber
        holder.binding.individualThumbnailWithNameView.let {
            val context = holder.itemView.context
            it.setName(missionary.getMissionaryNameWithTitle(context), false)
            it.loadPhoto(missionary.photoUrl)
        }
    }

    internal class PhoneViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemIndividualWithPhoneBinding>(R.layout.list_item_individual_with_phone, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Missionary>() {
            override fun areItemsTheSame(oldItem: Missionary, newItem: Missionary): Boolean {
                // uuid identifies a missionary across lists, so a reordered list moves rows
                // instead of recreating them.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: Missionary, newItem: Missionary): Boolean {
                // Only these two fields are compared. A new list whose missionaries differ only in
                // other fields, such as the area phone number, does not rebind the row.
                return oldItem.preferredName == newItem.preferredName && oldItem.photoUrl == newItem.photoUrl
            }
        }
    }
}
