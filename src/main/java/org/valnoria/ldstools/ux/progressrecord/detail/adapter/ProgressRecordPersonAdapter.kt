/*
 * Shows the people, ministering assignments, headers, info lines, buttons and dividers of a
 * progress record in one RecyclerView list. Each ProgressRecordPerson subtype maps to a layout
 * resource id, which serves as the view type. onCreateViewHolder builds the holder for that id and
 * attaches click handlers that look up the item again and report to
 * ProgressRecordDetailsViewModel. onBindViewHolder casts the item to the type the holder expects
 * and fills in its views. The DiffUtil callback decides which rows are kept, moved or replaced
 * when a new list is submitted.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.HouseholdWithThumbnailsItemBinding
import org.valnoria.ldstools.databinding.IndividualMinisteringItemBinding
import org.valnoria.ldstools.databinding.IndividualWithInfoItem4Binding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.MinisteringIndividualWithInfoItemBinding
import org.valnoria.ldstools.databinding.ProgressRecordButtonBinding
import org.valnoria.ldstools.databinding.ToolsLineItemViewBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.Button
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.Header
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.InfoText
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.MinisteringCompanion
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.MinisteringHousehold
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.MinisteringIndividual
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson.Person
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The friend flag is fixed when the adapter is built. It decides whether tapping a Person row
 * reports a personId to onFriendClicked or the individual and household uuids to onPersonClicked.
 */
class ProgressRecordPersonAdapter(
    private val viewModel: ProgressRecordDetailsViewModel,
    private val friend: Boolean
) : ListAdapter<ProgressRecordPerson, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType is a layout id returned by getItemViewType, so each branch here must match a branch
     * there. An id without a branch throws IllegalStateException. Click handlers are set once per
     * holder, not once per bind, and each read the current item by position when the tap happens,
     * so recycled holders report the row they show now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_default_header -> HeaderViewHolder(parent)
            R.layout.individual_with_info_item4 -> PersonViewHolder(parent).apply {
                // The safe cast gives null if the row at this position is no longer a Person, and
                // the view model then receives null ids.
                setOnClickListener { position ->
                    val person = getItem(position) as? Person
                    // The friend flag is checked at click time, but it is a constructor val, so
                    // every Person row in this adapter takes the same branch.
                    if (friend) {
                        viewModel.onFriendClicked(person?.personId)
                    } else {
                        viewModel.onPersonClicked(person?.individualUuid, person?.householdUuid)
                    }
                }
            }
            // Companion rows report the companion's uuids, not those of the row owner.
            R.layout.ministering_individual_with_info_item -> CompanionViewHolder(parent).apply {
                setOnClickListener { position ->
                    val p = getItem(position) as? MinisteringCompanion
                    viewModel.onPersonClicked(p?.companion?.individualUuid, p?.companion?.householdUuid)
                }
            }
            // Only the household uuid is passed, so a household row never opens a single person.
            R.layout.household_with_thumbnails_item -> HouseholdAssignmentViewHolder(parent).apply {
                setOnClickListener { position ->
                    val p = getItem(position) as? MinisteringHousehold
                    viewModel.onHouseholdClicked(p?.household?.householdUuid)
                }
            }
            R.layout.individual_ministering_item -> IndividualAssignmentViewHolder(parent).apply {
                setOnClickListener { position ->
                    val p = getItem(position) as? MinisteringIndividual
                    viewModel.onPersonClicked(p?.individual?.uuid, p?.individual?.householdUuid)
                }
            }
            R.layout.progress_record_button -> ButtonViewHolder(parent).apply {
                // This handler sits on the inner button view, not on the whole row, so taps
                // elsewhere on the row do nothing.
                binding.button.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                    // rebound, and getItem with that index would throw.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        viewModel.onButtonClicked((getItem(bindingAdapterPosition) as? Button)?.button)
                    }
                }
            }
            R.layout.tools_line_item_view -> LineItemViewHolder(parent)
            // Divider rows get plain holders with no binding, so onBindViewHolder has nothing to
            // set for them.
            R.layout.horizontal_separator -> Divider(parent)
            R.layout.horizontal_separator_with_left_margin_72dp_no_padding -> IndentedDivider(parent)
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }
    }

    /**
     * The holder class, not the item, picks the bind method. A mismatched item casts to null, and
     * that bind method then leaves the views unchanged. Divider holders match no branch and are
     * skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val progressRecordPerson = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeaderHolder(holder, progressRecordPerson as? Header)
            is PersonViewHolder -> bindPersonHolder(holder, progressRecordPerson as? Person)
            is CompanionViewHolder -> bindCompanionHolder(holder, progressRecordPerson as? MinisteringCompanion)
            is IndividualAssignmentViewHolder -> bindIndividualHolder(holder, progressRecordPerson as? MinisteringIndividual)
            is HouseholdAssignmentViewHolder -> bindHouseholdHolder(holder, progressRecordPerson as? MinisteringHousehold)
            is ButtonViewHolder -> bindButtonHolder(holder, progressRecordPerson as? Button)
            is LineItemViewHolder -> bindInfoViewHolder(holder, progressRecordPerson as? InfoText)
        }
    }

    /**
     * Every view is set on each bind, including the empty and hidden states, so a recycled
     * line-item view keeps nothing from its last row.
     */
    private fun bindInfoViewHolder(
        holder: LineItemViewHolder,
        lineItem: InfoText?
    ) {
        lineItem?.run {
            holder.binding.apply {
                titleTextView.setText(title)
                // textColorAttr is a theme attribute that is resolved against the holder's
                // context, so the colour follows the active theme.
                titleTextView.setTextColor(holder.resolveColorIntResourceId(textColorAttr))
                subtitleTextView.setText(subtitle)
                // A null, empty or whitespace-only subtitle hides the subtitle view. Without this,
                // the row would keep the space of an empty line.
                subtitleTextView.isVisible = subtitle.isNullOrBlank().not()
                // The icon tint always comes from R.attr.lineItemIconColor, whatever icon resource
                // the item supplies.
                iconView.imageTintList = ColorStateList.valueOf(holder.resolveColorIntResourceId(R.attr.lineItemIconColor))
                // Setting a null drawable clears the icon left over from an earlier row on a
                // reused view.
                if (icon == null) {
                    iconView.setImageDrawable(null)
                } else {
                    iconView.setImageResource(icon)
                }
                iconView.isVisible = lineItem.icon != null
            }
        }
    }

    /**
     * headerId is a string resource id, which is resolved through the holder. The primary flag
     * picks one of two themed colours.
     */
    private fun bindHeaderHolder(holder: HeaderViewHolder, header: Header?) {
        header?.run {
            holder.binding.apply {
                item = holder.getString(headerId)
                listViewHeaderName.setTextColor(
                    holder.resolveColorIntResourceId(
                        if (header.primary) R.attr.progressRecordHeaderColorPrimary else R.attr.progressRecordHeaderColorSecondary
                    )
                )
            }
        }
    }

    /**
     * Null uuids become empty strings and null unit or individual ids become 0, so each call gets
     * a non-null argument. The photo is requested on every bind.
     */
    private fun bindPersonHolder(holder: PersonViewHolder, person: Person?) {
        person?.run {
            holder.binding.individualView.apply {
                setName(displayName)
                setInfo(additionalInfo)
                showPhoto(true)
                setHouseholdUuid(householdUuid ?: "")
                setIndividualUuid(individualUuid ?: "")
                loadPhoto(unitNumber ?: 0, individualId ?: 0, true)
            }
        }
    }

    /**
     * Nothing is bound when the companion is null. The uuids and ids are passed without fallbacks,
     * and the info line is always the companion string.
     */
    private fun bindCompanionHolder(holder: CompanionViewHolder, ministeringCompanion: MinisteringCompanion?) {
        ministeringCompanion?.companion?.run {
            holder.binding.apply {
                preferredName = displayName
                individualView.apply {
                    showPhoto(true)
                    setHouseholdUuid(householdUuid)
                    setIndividualUuid(individualUuid)
                    loadPhoto(unitNumber, individualId, true)
                    setInfo(holder.getString(R.string.companion))
                }
            }
        }
    }

    /**
     * Only the individual uuid has a fallback here. The household uuid, unit number and id are
     * passed as they are.
     */
    private fun bindIndividualHolder(
        holder: IndividualAssignmentViewHolder,
        ministeringIndividual: MinisteringIndividual?
    ) {
        ministeringIndividual?.individual?.run {
            holder.binding.apply {
                preferredName = displayName
                individualView.apply {
                    setHouseholdUuid(householdUuid)
                    setIndividualUuid(individualUuid ?: "")
                    loadPhoto(unitNumber, individualId, true)
                }
            }
        }
    }

    /**
     * Builds one thumbnail per head and per child, then a line of the children's given names.
     */
    private fun bindHouseholdHolder(
        holder: HouseholdAssignmentViewHolder,
        ministeringHousehold: MinisteringHousehold?
    ) {
        ministeringHousehold?.household?.run {
            holder.binding.apply {
                householdNameTextView.text = StringUtil.getHighlightedLastName(displayName)

                parentsThumbnailsLinearLayout.run {
                    // Reused holders still hold the thumbnails from their last household, so the
                    // container is cleared before adding the new ones. Otherwise the thumbnails
                    // would pile up.
                    removeAllViews()
                    heads.forEach { parent ->
                        val context = holder.itemView.context
                        addView(IndividualThumbnailImageView(context).apply {
                            // The individual id is turned into a String for this overload of
                            // loadPhoto, and a new thumbnail view is made on every bind.
                            loadPhoto(parent.unitNumber, parent.individualId.toString(), false, true)
                        })
                    }
                }

                otherHouseholdMembersFlowLayout.run {
                    removeAllViews()
                    children.forEach { child ->
                        val context = holder.itemView.context
                        addView(IndividualThumbnailImageView(context).apply {
                            loadPhoto(child.unitNumber, child.individualId.toString(), false, true)
                        })
                    }
                }

                // joinToString uses ", " as its separator, so given names Ann and Ben give "Ann,
                // Ben". With no children the result is empty, and the names line and divider are
                // hidden.
                val memberNames = children.joinToString { it.givenName }
                // The check is on the joined text, so a single child with a blank given name also
                // hides the line. Two blank names give ", ", which is not blank, so the line is
                // shown.
                val showChildren = memberNames.isNotBlank()

                householdMemberNamesTextView.text = memberNames
                householdMemberNamesTextView.isVisible = showChildren
                dividerView.isVisible = showChildren
            }
        }
    }

    /**
     * Only the label is bound here, because the click handler set in onCreateViewHolder reads the
     * item's button at tap time.
     */
    private fun bindButtonHolder(holder: ButtonViewHolder, button: Button?) {
        button?.also { holder.binding.button.setText(it.buttonText) }
    }

    /**
     * This when is an expression with no else branch, so it must cover every subtype of
     * ProgressRecordPerson. A new subtype needs a branch here and a matching layout case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Header -> R.layout.list_item_default_header
            is Person -> R.layout.individual_with_info_item4
            is MinisteringCompanion -> R.layout.ministering_individual_with_info_item
            is MinisteringHousehold -> R.layout.household_with_thumbnails_item
            is MinisteringIndividual -> R.layout.individual_ministering_item
            is Button -> R.layout.progress_record_button
            is InfoText -> R.layout.tools_line_item_view
            is ProgressRecordPerson.Divider -> when (item.indented) {
                // The indent flag picks between two divider layouts, so indented and flat dividers
                // are separate view types and never share a recycled holder.
                true -> R.layout.horizontal_separator_with_left_margin_72dp_no_padding
                false -> R.layout.horizontal_separator
            }
        }
    }

    /**
     * Holders built on BindingViewHolder take a layout id and the parent. Holders built on
     * ViewBindingViewHolder get a binding already inflated, not attached, to the parent.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    class PersonViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<IndividualWithInfoItem4Binding>(IndividualWithInfoItem4Binding.inflate(parent.inflater(), parent, false))

    class CompanionViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringIndividualWithInfoItemBinding>(
        R.layout.ministering_individual_with_info_item,
        parent
    )

    class IndividualAssignmentViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualMinisteringItemBinding>(R.layout.individual_ministering_item, parent)
    class HouseholdAssignmentViewHolder(parent: ViewGroup) : BindingViewHolder<HouseholdWithThumbnailsItemBinding>(R.layout.household_with_thumbnails_item, parent)
    class LineItemViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ToolsLineItemViewBinding>(ToolsLineItemViewBinding.inflate(parent.inflater(), parent, false))
    class ButtonViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ProgressRecordButtonBinding>(ProgressRecordButtonBinding.inflate(parent.inflater(), parent, false))
    /**
     * Divider holders only inflate a layout. They have no binding and hold no data.
     */
    class Divider(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.horizontal_separator))
    class IndentedDivider(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.horizontal_separator_with_left_margin_72dp_no_padding))

    companion object {
        /**
         * Each branch first checks that newItem has the same subtype as oldItem. An item whose
         * type changed is treated as a different item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressRecordPerson>() {
            // Identity comes from stable keys: the header id, the individual and household uuids,
            // the household uuid or the button value. InfoText uses full equality, so any change
            // to its text counts as a new item. A Divider is never the same as any item, so
            // dividers are removed and inserted again instead of being matched.
            override fun areItemsTheSame(oldItem: ProgressRecordPerson, newItem: ProgressRecordPerson): Boolean =
                when (oldItem) {
                    is Header -> (newItem as? Header)?.run { oldItem.headerId == headerId } ?: false
                    is Person -> (newItem as? Person)?.run { oldItem.individualUuid == individualUuid && oldItem.householdUuid == householdUuid } ?: false
                    is MinisteringCompanion -> (newItem as? MinisteringCompanion)?.run {
                        // If both companions are null, the two sides compare equal null to null,
                        // and the items count as the same.
                        oldItem.companion?.individualUuid == companion?.individualUuid && oldItem.companion?.householdUuid == companion?.householdUuid
                    } ?: false
                    is MinisteringHousehold -> (newItem as? MinisteringHousehold)?.run { oldItem.household?.householdUuid == household?.householdUuid } ?: false
                    is MinisteringIndividual -> (newItem as? MinisteringIndividual)?.run {
                        // individual is read without safe calls here, unlike the bind method,
                        // which uses a safe call.
                        oldItem.individual.individualUuid == individual.individualUuid && oldItem.individual.householdUuid == individual.householdUuid
                    } ?: false
                    is Button -> (newItem as? Button)?.run { oldItem.button == button } ?: false
                    is InfoText -> (newItem as? InfoText)?.run { oldItem == newItem } ?: false
                    is ProgressRecordPerson.Divider -> false
                }

            // DiffUtil asks this only for pairs that areItemsTheSame accepted. A false result
            // rebinds the row in place, while true leaves it untouched. Dividers have no content
            // to compare, so they always report true.
            override fun areContentsTheSame(oldItem: ProgressRecordPerson, newItem: ProgressRecordPerson): Boolean =
                when (oldItem) {
                    is Header -> (newItem as? Header)?.run { oldItem == newItem } ?: false
                    is Person -> (newItem as? Person)?.run { oldItem == newItem } ?: false
                    is MinisteringCompanion -> (newItem as? MinisteringCompanion)?.run { oldItem == newItem } ?: false
                    is MinisteringHousehold -> (newItem as? MinisteringHousehold)?.run { oldItem == newItem } ?: false
                    is MinisteringIndividual -> (newItem as? MinisteringIndividual)?.run { oldItem == newItem } ?: false
                    is Button -> (newItem as? Button)?.run { oldItem == newItem } ?: false
                    is InfoText -> (newItem as? InfoText)?.run { oldItem == newItem } ?: false
                    is ProgressRecordPerson.Divider -> true
                }
        }
    }
}
