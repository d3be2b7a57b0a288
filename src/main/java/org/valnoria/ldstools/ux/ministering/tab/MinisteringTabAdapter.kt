/*
 * Feeds a RecyclerView the flat list of ministering tab rows: headers, dividers, assigned
 * ministers, a companion, and assigned individuals and households. Each MinisteringTabData subtype
 * maps to a view type. onCreateViewHolder turns that view type into a holder whose click listener
 * calls the view model, and onBindViewHolder routes each row to a bind method for its holder. Most
 * view type constants are layout resource ids, so the holders inflate from them. ListAdapter
 * applies list updates through DIFF_CALLBACK, which first matches rows by string resource or
 * individual uuid and then compares their data.
 */
package org.valnoria.ldstools.ux.ministering.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding
import org.valnoria.ldstools.databinding.HouseholdWithThumbnailsItemBinding
import org.valnoria.ldstools.databinding.IndividualMinisteringItemBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.MinisteringIndividualWithInfoItemBinding
import org.valnoria.ldstools.model.data.ministering.AssignedMinister
import org.valnoria.ldstools.ux.ministering.tab.MinisteringTabViewModel.MinisteringTabData
import org.valnoria.ldstools.ui.ext.setPrivate
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The view model is held only so click listeners can report taps on individuals and households
 * back to it.
 */
class MinisteringTabAdapter(
    private val viewModel: MinisteringTabViewModel
) : ListAdapter<MinisteringTabData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Cached lock icon, shared by every private individual and household row in this adapter.
     */
    private var privacyDrawable: Drawable? = null

    /**
     * Loads the drawable from the first context it is given and returns that same instance
     * afterwards, so rows never reload it; it stays null only if the lookup itself yields null.
     */
    private fun getPrivacyDrawable(context: Context): Drawable? {
        if (privacyDrawable == null) {
            privacyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_16)
        }
        return privacyDrawable
    }

    /**
     * The when is an expression with no else branch, so every MinisteringTabData subtype must be
     * listed here. Divider is matched by equality rather than with is, since it is compared as a
     * single value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MinisteringTabData.StringRes, is MinisteringTabData.StringResWithArg, is MinisteringTabData.StringResWithExtra -> VIEW_TYPE_HEADER
            MinisteringTabData.Divider -> VIEW_TYPE_DIVIDER
            is MinisteringTabData.MinisteringBrother, is MinisteringTabData.MinisteringSister -> VIEW_TYPE_ASSIGNED_MINISTERING_MEMBER_ITEM
            is MinisteringTabData.Companion -> VIEW_TYPE_COMPANION_ITEM
            is MinisteringTabData.AssignedHousehold -> VIEW_TYPE_HOUSEHOLD_ASSIGNMENT_ITEM
            is MinisteringTabData.AssignedIndividual -> VIEW_TYPE_INDIVIDUAL_ASSIGNMENT_ITEM
        }
    }

    /**
     * Listeners are attached once per holder, when it is created, not on each bind. At click time
     * they read the holder's binding, so they see whatever row was bound to that holder most
     * recently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
        VIEW_TYPE_ASSIGNED_MINISTERING_MEMBER_ITEM -> AssignedMinisteringMemberViewHolder(parent).apply {
            // The individual view carries the household and individual uuids set during binding,
            // so the view model gets the clicked person from it.
            setOnClickListener {
                viewModel.individualClicked(binding.individualView)
            }
        }
        VIEW_TYPE_COMPANION_ITEM -> CompanionViewHolder(parent).apply {
            setOnClickListener {
                viewModel.individualClicked(binding.individualView)
            }
        }
        VIEW_TYPE_INDIVIDUAL_ASSIGNMENT_ITEM -> IndividualAssignmentViewHolder(parent).apply {
            setOnClickListener {
                viewModel.individualClicked(binding.individualView)
            }
        }
        VIEW_TYPE_HOUSEHOLD_ASSIGNMENT_ITEM -> HouseholdAssignmentViewHolder(parent).apply {
            // The listener supplies the clicked position, and the row's current item is looked up
            // from the list at that moment.
            setOnClickListener { position ->
                viewModel.onHouseholdClick(getItem(position))
            }
        }
        VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
        else -> throw IllegalArgumentException("Invalid View Type: $viewType")
    }

    /**
     * Divider holders are not listed in this when, so they are never bound; their layout is shown
     * as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, item)
            is AssignedMinisteringMemberViewHolder -> bindAssignedMinisteringMemberViewHolder(holder, item)
            is CompanionViewHolder -> bindCompanionViewHolder(holder, item)
            is IndividualAssignmentViewHolder -> bindIndividualAssignmentViewHolder(holder, item)
            is HouseholdAssignmentViewHolder -> bindHouseholdViewHolder(holder, item)
        }
    }

    /**
     * StringResWithArg formats the string with its argument, and a null argument becomes an empty
     * string. StringResWithExtra appends the argument after a dash, so a title "Sisters" with
     * argument "East" reads "Sisters - East", and a null argument leaves "Sisters - ". Any other
     * item sets the header text to null.
     */
    private fun bindHeader(holder: HeaderViewHolder, header: MinisteringTabData) {
        holder.binding.item = when (header) {
            is MinisteringTabData.StringRes -> holder.getString(header.stringResId)
            is MinisteringTabData.StringResWithArg -> holder.getString(header.stringResId, header.arg ?: "")
            is MinisteringTabData.StringResWithExtra -> holder.getString(header.stringResId) + " - " + (header.arg ?: "")
            else -> null
        }
    }

    /**
     * Brothers and sisters bind the same way; this overload only pulls out the AssignedMinister.
     * Any other item leaves the holder as it was.
     */
    private fun bindAssignedMinisteringMemberViewHolder(holder: AssignedMinisteringMemberViewHolder, item: MinisteringTabData) {
        when (item) {
            is MinisteringTabData.MinisteringBrother -> bindAssignedMinisteringMemberViewHolder(holder, item.assigned)
            is MinisteringTabData.MinisteringSister -> bindAssignedMinisteringMemberViewHolder(holder, item.assigned)
            else -> null
        }
    }

    /**
     * The uuids go onto the individual view so the click listener can tell which person was
     * tapped. The photo is loaded from the unit number and individual id.
     */
    private fun bindAssignedMinisteringMemberViewHolder(holder: AssignedMinisteringMemberViewHolder, minister: AssignedMinister) {
        with(holder) {
            binding.preferredName = minister.displayName
            binding.individualView.householdUuid = minister.householdUuid
            binding.individualView.individualUuid = minister.individualUuid
            binding.individualView.loadPhoto(minister.unitNumber, minister.individualId)
        }
    }

    /**
     * Items that are not Companion, or that have no companion, leave the holder untouched and
     * still showing whatever it was last bound to.
     */
    private fun bindCompanionViewHolder(holder: CompanionViewHolder, item: MinisteringTabData) {
        (item as? MinisteringTabData.Companion)?.companion?.let { companion ->
            with(holder) {
                binding.preferredName = companion.displayName
                binding.individualView.householdUuid = companion.householdUuid
                binding.individualView.individualUuid = companion.individualUuid
                binding.individualView.loadPhoto(companion.unitNumber, companion.individualId)
                // Companion rows differ from minister rows only by this info label.
                binding.individualView.setInfo(holder.getString(R.string.companion))
            }
        }
    }

    /**
     * Binds an assigned individual the same way as a minister, and also marks the row as private
     * when the individual is private.
     */
    private fun bindIndividualAssignmentViewHolder(holder: IndividualAssignmentViewHolder, item: MinisteringTabData) {
        (item as? MinisteringTabData.AssignedIndividual)?.individual?.let { individual ->
            with(holder) {
                binding.preferredName = individual.displayName
                binding.individualView.householdUuid = individual.householdUuid
                // The uuid is nullable on assigned individuals, so an empty string is stored in
                // its place.
                binding.individualView.individualUuid = individual.individualUuid ?: ""
                binding.individualView.loadPhoto(individual.unitNumber, individual.individualId)
                binding.individualView.setPrivate(individual.isPrivate, getPrivacyDrawable(itemView.context))
            }
        }
    }

    /**
     * Household rows show the name, a thumbnail for each head, a thumbnail for each child, and the
     * children's given names.
     */
    private fun bindHouseholdViewHolder(holder: HouseholdAssignmentViewHolder, item: MinisteringTabData) {
        (item as? MinisteringTabData.AssignedHousehold)?.household?.let { household ->
            with(holder) {
                binding.householdNameTextView.apply {
                    text = StringUtil.getHighlightedLastName(household.displayName)
                    setPrivate(household.isPrivate, getPrivacyDrawable(itemView.context))
                }

                // The holder may be recycled from another household, so old thumbnails are removed
                // first; without this, thumbnails from earlier rows would build up.
                holder.binding.parentsThumbnailsLinearLayout.apply {
                    removeAllViews()
                    household.heads.forEach { head ->
                        addView(IndividualThumbnailImageView(itemView.context).apply { loadPhoto(head.unitNumber, head.individualId.toString()) })
                    }
                }

                // Child thumbnails are cleared and rebuilt for the same reason as the heads'
                // thumbnails.
                binding.otherHouseholdMembersFlowLayout.apply {
                    removeAllViews()
                    household.children.forEach { child ->
                        addView(IndividualThumbnailImageView(itemView.context).apply { loadPhoto(child.unitNumber, child.individualId.toString()) })
                    }
                }

                // The names are joined with the default ", " separator, so children Ann and Ben
                // give "Ann, Ben". An empty children list gives "", which hides both the names
                // text and the divider.
                val householdMemberNames = household.children.map { it.givenName }.joinToString()
                val hasChildren = householdMemberNames.isNotBlank()
                binding.householdMemberNamesTextView.apply {
                    text = householdMemberNames
                    isVisible = hasChildren
                }
                // The divider is shown or hidden together with the names text.
                binding.dividerView.isVisible = hasChildren
            }
        }
    }

    /**
     * Holder for header rows. Most holders pass their view type constant, which equals their
     * layout id.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderBinding>(VIEW_TYPE_HEADER, parent)

    /**
     * Holder for assigned ministers. Its view type is 1, which is not a layout id, so the layout
     * id is passed here directly.
     */
    class AssignedMinisteringMemberViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualMinisteringItemBinding>(R.layout.individual_ministering_item, parent)

    /**
     * Holder for the companion row, using the layout that has an info label.
     */
    class CompanionViewHolder(parent: ViewGroup) : BindingViewHolder<MinisteringIndividualWithInfoItemBinding>(VIEW_TYPE_COMPANION_ITEM, parent)

    /**
     * Holder for an assigned individual. It uses the same layout as the assigned minister holder
     * but has its own view type.
     */
    class IndividualAssignmentViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualMinisteringItemBinding>(VIEW_TYPE_INDIVIDUAL_ASSIGNMENT_ITEM, parent)

    /**
     * Holder for an assigned household, with containers for the heads' and children's thumbnails.
     */
    class HouseholdAssignmentViewHolder(parent: ViewGroup) : BindingViewHolder<HouseholdWithThumbnailsItemBinding>(VIEW_TYPE_HOUSEHOLD_ASSIGNMENT_ITEM, parent)

    /**
     * Holder for divider rows. It is never bound, so it always shows the separator exactly as
     * inflated.
     */
    class DividerViewHolder(parent: ViewGroup) : BindingViewHolder<HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding>(VIEW_TYPE_DIVIDER, parent)

    companion object {
        private const val VIEW_TYPE_HEADER = R.layout.list_item_default_header
        // Shares the individual item layout with assigned individuals, so it needs an id of its own
        private const val VIEW_TYPE_ASSIGNED_MINISTERING_MEMBER_ITEM = 1
        private const val VIEW_TYPE_COMPANION_ITEM = R.layout.ministering_individual_with_info_item
        private const val VIEW_TYPE_INDIVIDUAL_ASSIGNMENT_ITEM = R.layout.individual_ministering_item
        private const val VIEW_TYPE_HOUSEHOLD_ASSIGNMENT_ITEM = R.layout.household_with_thumbnails_item
        private const val VIEW_TYPE_DIVIDER = R.layout.horizontal_separator_with_left_margin_72dp_no_padding

        /**
         * A row of a different subtype never matches, so a change of type is handled as a removal
         * plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MinisteringTabData>() {
            // Gives each row its identity: headers by string resource id and people by individual
            // uuid. Households are also matched by the individualUuid of their household.
            override fun areItemsTheSame(oldItem: MinisteringTabData, newItem: MinisteringTabData): Boolean {
                return when (oldItem) {
                    is MinisteringTabData.StringRes -> newItem is MinisteringTabData.StringRes && oldItem.stringResId == newItem.stringResId
                    is MinisteringTabData.StringResWithArg -> newItem is MinisteringTabData.StringResWithArg && oldItem.stringResId == newItem.stringResId
                    is MinisteringTabData.StringResWithExtra -> newItem is MinisteringTabData.StringResWithExtra && oldItem.stringResId == newItem.stringResId
                    // Divider is compared by equality, so any two divider rows count as the same
                    // item.
                    MinisteringTabData.Divider -> newItem == MinisteringTabData.Divider
                    is MinisteringTabData.MinisteringBrother -> newItem is MinisteringTabData.MinisteringBrother && oldItem.assigned.individualUuid == newItem.assigned.individualUuid
                    is MinisteringTabData.MinisteringSister -> newItem is MinisteringTabData.MinisteringSister && oldItem.assigned.individualUuid == newItem.assigned.individualUuid
                    is MinisteringTabData.Companion -> newItem is MinisteringTabData.Companion && oldItem.companion.individualUuid == newItem.companion.individualUuid
                    is MinisteringTabData.AssignedHousehold -> newItem is MinisteringTabData.AssignedHousehold && oldItem.household.individualUuid == newItem.household.individualUuid
                    is MinisteringTabData.AssignedIndividual -> newItem is MinisteringTabData.AssignedIndividual && oldItem.individual.individualUuid == newItem.individual.individualUuid
                }
            }

            // Runs only on rows that areItemsTheSame has already matched. It compares the whole
            // payload with equals, so any change in a person's or household's data rebinds that
            // row.
            override fun areContentsTheSame(oldItem: MinisteringTabData, newItem: MinisteringTabData): Boolean {
                return when (oldItem) {
                    is MinisteringTabData.StringRes -> newItem is MinisteringTabData.StringRes && oldItem == newItem
                    is MinisteringTabData.StringResWithArg -> newItem is MinisteringTabData.StringResWithArg && oldItem == newItem
                    is MinisteringTabData.StringResWithExtra -> newItem is MinisteringTabData.StringResWithExtra && oldItem == newItem
                    // Divider rows never differ in content, so they are never rebound.
                    MinisteringTabData.Divider -> newItem == MinisteringTabData.Divider
                    is MinisteringTabData.MinisteringBrother -> newItem is MinisteringTabData.MinisteringBrother && oldItem.assigned == newItem.assigned
                    is MinisteringTabData.MinisteringSister -> newItem is MinisteringTabData.MinisteringSister && oldItem.assigned == newItem.assigned
                    is MinisteringTabData.Companion -> newItem is MinisteringTabData.Companion && oldItem.companion == newItem.companion
                    is MinisteringTabData.AssignedHousehold -> newItem is MinisteringTabData.AssignedHousehold && oldItem.household == newItem.household
                    is MinisteringTabData.AssignedIndividual -> newItem is MinisteringTabData.AssignedIndividual && oldItem.individual == newItem.individual
                }
            }
        }
    }
}
