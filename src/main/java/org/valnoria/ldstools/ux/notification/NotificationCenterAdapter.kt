/*
 * Adapts a list of DisplayNotification items into rows of the notification center, as a
 * ListAdapter that diffs new lists with DIFF_CALLBACK so only changed rows are rebound. Each row
 * is created once with click handlers that read its current item through getItem and forward it to
 * the view model, which acts on the row or clears it. Binding fills the time, title, body and type
 * label and hides the label or thumbnail as needed. Only IndividualNotification and
 * ProgressRecordNotification rows load a photo; every other row clears the image.
 */
package org.valnoria.ldstools.ux.notification

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.NotificationItemViewBinding
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.inflater

/**
 * Bind a list of [DisplayNotification] to the notification center view.
 */
class NotificationCenterAdapter(
    private val viewModel: NotificationCenterViewModel,
    private val dateUtil: DateUtil
) :
    ListAdapter<DisplayNotification, NotificationCenterAdapter.NotificationViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(parent).apply {
            setOnClickListener { viewModel.onNotificationClick(getItem(it)) }
            binding.clearButton.setOnClickListener {
                // A holder being removed or not yet bound reports NO_POSITION (-1), and
                // getItem(-1) would throw, so a clear tap on such a row is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewModel.clearNotification(getItem(bindingAdapterPosition))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        with(getItem(position)) {
            holder.binding.timeTextView.text = dateUtil.getRelativeTimeSpanString(timestamp)
            holder.binding.titleTextView.text = title
            holder.binding.bodyTextView.text = message
            holder.binding.typeTextView.setText(type.label)
            // The type label is hidden when the type's label is the R.string.empty_string
            // resource, so no empty label takes up space.
            holder.binding.typeTextView.isVisible = type.label != R.string.empty_string
            holder.binding.individualThumbnailImageView.isVisible = showThumbnail

            // Views are recycled, so each branch must set or reset the thumbnail; otherwise a row
            // could keep the photo of the item it showed before.
            when (this) {
                is DisplayNotification.IndividualNotification -> {
                    holder.setImage(individualUuid, householdUuid, unitNumber, individualId)
                }

                is DisplayNotification.ProgressRecordNotification -> {
                    // Progress record notifications have no household uuid here, so an empty one
                    // is passed.
                    holder.setImage(individualUuid, "", unitNumber, individualId)
                }

                else -> {
                    holder.binding.individualThumbnailImageView.resetImage()
                }
            }
        }
    }

    /**
     * Sets both uuids on the thumbnail view before loadPhoto and always asks for a round image,
     * converting the numeric individual id to the string loadPhoto takes.
     */
    private fun NotificationViewHolder.setImage(
        individualUuid: String,
        householdUuid: String,
        unitNumber: Long,
        individualId: Long
    ) {
        binding.individualThumbnailImageView.individualUuid = individualUuid
        binding.individualThumbnailImageView.householdUuid = householdUuid
        binding.individualThumbnailImageView.loadPhoto(
            unitNumber = unitNumber,
            individualId = individualId.toString(),
            isRound = true
        )
    }

    class NotificationViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<NotificationItemViewBinding>(
            NotificationItemViewBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    companion object {
        /**
         * Rows are matched by uuid and rebound only when one of the five displayed fields differs;
         * changes to any other field leave the row as is.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DisplayNotification> =
            object : DiffUtil.ItemCallback<DisplayNotification>() {
                override fun areItemsTheSame(oldItem: DisplayNotification, newItem: DisplayNotification): Boolean {
                    return oldItem.uuid == newItem.uuid
                }

                override fun areContentsTheSame(oldItem: DisplayNotification, newItem: DisplayNotification): Boolean {
                    return oldItem.title == newItem.title &&
                            oldItem.message == newItem.message &&
                            oldItem.showThumbnail == newItem.showThumbnail &&
                            oldItem.type == newItem.type &&
                            oldItem.timestamp == newItem.timestamp
                }
            }
    }
}
