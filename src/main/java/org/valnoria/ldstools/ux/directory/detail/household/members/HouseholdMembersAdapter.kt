/*
 * Renders a household's members in a RecyclerView from a mixed list of Divider,
 * IndividualWithDisplayInformation and StringResValue items. getItemViewType maps each item's
 * runtime class to a layout resource id, and onCreateViewHolder uses that id to build the matching
 * binding-backed holder, which onBindViewHolder then fills. List diffing is handed to each known
 * item's own areItemsTheSame and areContentsTheSame. Clicks on member rows reach
 * onHouseholdMemberClick along with the row's thumbnail view.
 */
package org.valnoria.ldstools.ux.directory.detail.household.members

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ItemTextItalicizedWith72dpStartBinding
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class HouseholdMembersAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Set by the owner of the adapter; the default lambda ignores clicks, so nothing happens until
     * it is replaced.
     */
    var onHouseholdMemberClick: (IndividualWithDisplayInformation, IndividualThumbnailImageView) -> Unit = { _, _ -> }

    /**
     * Only these three classes are accepted: any other item in a submitted list throws here as
     * soon as its position is laid out.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is Divider -> VIEW_TYPE_DIVIDER
        is IndividualWithDisplayInformation -> VIEW_TYPE_INDIVIDUAL_WITH_NAME
        is StringResValue -> VIEW_TYPE_STRING_RES
        else -> throw IllegalArgumentException("Invalid View Type: $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
            VIEW_TYPE_INDIVIDUAL_WITH_NAME -> ThumbnailWithNameViewHolder(parent).apply {
                // The position comes from the click itself, so the item is looked up when the
                // click happens rather than when the holder is created, which matters because
                // holders are reused for different positions.
                setOnClickListener { position ->
                    val individualWithDisplayInformation =
                        getItem(position) as IndividualWithDisplayInformation
                    with(binding) {
                        onHouseholdMemberClick(
                            individualWithDisplayInformation,
                            individualThumbnailImageView
                        )
                    }
                }
            }

            VIEW_TYPE_STRING_RES -> StringViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DividerViewHolder -> {
                // Nothing to do here
            }

            is ThumbnailWithNameViewHolder -> {
                // The holder type implies the item type through getItemViewType, so this cast
                // matches the mapping there.
                bindThumbnailViewHolder(holder, item as IndividualWithDisplayInformation)
            }

            is StringViewHolder -> {
                // The item holds a string resource id rather than text, so setText resolves it
                // against the view's resources.
                holder.binding.textView.setText((item as StringResValue).stringRes)
            }
        }
    }

    private fun bindThumbnailViewHolder(
        viewHolder: ThumbnailWithNameViewHolder,
        individual: IndividualWithDisplayInformation
    ) {
        // Bind the individual
        val iwdi = individual.individual
        // Both ids are set before loadPhoto, and a recycled thumbnail receives new values on every
        // bind.
        with(viewHolder.binding.individualThumbnailImageView) {
            setIndividualUuid(iwdi.uuid)
            setHouseholdUuid(iwdi.householdUuid)
            loadPhoto(iwdi.unitNumber, iwdi.individualId.toString())
        }
        viewHolder.binding.name.text = individual.name
    }

    /**
     * The layout id passed here is the same constant used as the view type, so the holder inflates
     * exactly the layout its type names.
     */
    class ThumbnailWithNameViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
            layoutId = VIEW_TYPE_INDIVIDUAL_WITH_NAME,
            parent = parent
        )

    class DividerViewHolder(parent: ViewGroup) :
        BindingViewHolder<HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding>(
            layoutId = VIEW_TYPE_DIVIDER,
            parent = parent
        )

    class StringViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTextItalicizedWith72dpStartBinding>(
            layoutId = VIEW_TYPE_STRING_RES,
            parent = parent
        )

    companion object {
        /**
         * Layout resource ids double as view-type values; separate resources have separate ids, so
         * the three types cannot collide.
         */
        private val VIEW_TYPE_DIVIDER = R.layout.horizontal_separator_with_left_margin_72dp_no_padding
        private val VIEW_TYPE_INDIVIDUAL_WITH_NAME = R.layout.individual_thumbnail_with_name_and_additional_info
        private val VIEW_TYPE_STRING_RES = R.layout.item_text_italicized_with_72dp_start

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> =
            object : DiffUtil.ItemCallback<Any>() {
                // An old item of an unknown class never matches, so DiffUtil handles it as a
                // removal plus an insertion rather than an update.
                override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                    when (oldItem) {
                        is Divider -> oldItem.areItemsTheSame(newItem)
                        is IndividualWithDisplayInformation -> oldItem.areItemsTheSame(newItem)
                        is StringResValue -> oldItem.areItemsTheSame(newItem)
                        else -> false
                    }

                // Called only after areItemsTheSame returns true, to decide whether the matched
                // row must be rebound.
                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ) =
                    when (oldItem) {
                        is Divider -> oldItem.areContentsTheSame(newItem)
                        is IndividualWithDisplayInformation -> oldItem.areContentsTheSame(newItem)
                        is StringResValue -> oldItem.areContentsTheSame(newItem)
                        else -> false
                    }
            }
    }
}
