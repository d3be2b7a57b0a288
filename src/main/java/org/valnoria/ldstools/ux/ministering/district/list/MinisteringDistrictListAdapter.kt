/*
 * Renders a ministering district screen as a RecyclerView list of MinisteringDistrictInfo rows
 * such as interview stats, supervisor, companionships and assignments. getItemViewType maps each
 * row variant to one of seven view-type constants, and onCreateViewHolder builds the matching
 * BindingViewHolder, wiring the view model or click handler once per holder. onBindViewHolder then
 * dispatches on the holder's class to a bind helper, which casts the row back to its variant and
 * returns early if it does not match. List diffing is delegated to the rows' own identity and
 * content checks, and the lock icon for private households is cached on the adapter.
 */
package org.valnoria.ldstools.ux.ministering.district.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.HouseholdWithThumbnailsItemBinding
import org.valnoria.ldstools.databinding.ItemTextItalicizedAutolinkBinding
import org.valnoria.ldstools.databinding.ItemTextNoTopBottomPaddingBinding
import org.valnoria.ldstools.databinding.MinisteringAssignedIndividualItemBinding
import org.valnoria.ldstools.databinding.MinisteringCompanionshipItemBinding
import org.valnoria.ldstools.databinding.MinisteringDistrictInterviewsItemBinding
import org.valnoria.ldstools.databinding.MinisteringSupervisorBinding
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.model.component.StringValue
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.model.db.member.ministeringinterview.getStatus
import org.valnoria.ldstools.ui.ext.setClickableBackground
import org.valnoria.ldstools.ui.ext.setPrivate
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The view model receives household clicks and is also handed to several layouts for their own
 * bindings; dateUtil only formats the sync-time row.
 */
class MinisteringDistrictListAdapter(
    private val viewModel: MinisteringDistrictListViewModel,
    private val dateUtil: DateUtil
) : ListAdapter<MinisteringDistrictInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Filled lazily by getPrivacyDrawable from the first context that binds a household, and never
     * cleared afterwards.
     */
    private var privacyDrawable: Drawable? = null

    // Loads the lock icon once and reuses it for every private household
    private fun getPrivacyDrawable(context: Context): Drawable? {
        // The property is copied into a local so the null check can narrow it; a mutable property
        // cannot be smart-cast.
        var drawable = privacyDrawable
        if (drawable == null) {
            // If the resource lookup returns null, the field stays null and the lookup is repeated
            // on the next call.
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_16)
            privacyDrawable = drawable
        }
        return drawable
    }

    /**
     * Plain households and households with members share one view type; bindHousehold shows a
     * plain household as one with no heads or children.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is MinisteringDistrictInfo.InterviewStats -> VIEW_TYPE_STATS
        is MinisteringDistrictInfo.Companionship -> VIEW_TYPE_COMPANIONSHIP
        is MinisteringDistrictInfo.Assignment -> when (item.assigned) {
            is DisplayMinisteringHousehold,
            is DisplayMinisteringHouseholdWithMembers -> VIEW_TYPE_ASSIGNMENT_HOUSEHOLD
            is DisplayMinisteringIndividual -> VIEW_TYPE_ASSIGNMENT_INDIVIDUAL
        }
        is MinisteringDistrictInfo.Supervisor -> VIEW_TYPE_SUPERVISOR
        // Instructions is matched without is, so it is a single object rather than a class.
        // Because this when has no else branch, every row variant must be listed here for it to
        // compile.
        MinisteringDistrictInfo.Instructions -> VIEW_TYPE_INSTRUCTIONS
        is MinisteringDistrictInfo.SyncTime -> VIEW_TYPE_SYNC_TIME
    }

    /**
     * Click handlers and view model references are set here rather than in onBindViewHolder, so
     * each one is attached once per holder and survives recycling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_STATS -> StatsViewHolder(parent)
            VIEW_TYPE_SUPERVISOR -> SupervisorViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            VIEW_TYPE_SYNC_TIME -> SyncTypeViewHolder(parent)
            VIEW_TYPE_INSTRUCTIONS -> InstructionsViewHolder(parent)
            VIEW_TYPE_COMPANIONSHIP -> CompanionshipViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            VIEW_TYPE_ASSIGNMENT_HOUSEHOLD -> AssignmentHouseholdViewHolder(parent).apply {
                // The lambda's argument is passed to getItem as a position, so the household is
                // looked up at click time instead of being captured when the holder is created.
                setOnClickListener {
                    viewModel.onHouseholdClicked(getItem(it))
                }
            }
            VIEW_TYPE_ASSIGNMENT_INDIVIDUAL -> AssignmentIndividualViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return

        // Dispatch goes by holder class, which matches the view type chosen for the same position.
        when (holder) {
            is StatsViewHolder -> holder.binding.item = item as? MinisteringDistrictInfo.InterviewStats
            is SyncTypeViewHolder -> bindSyncTime(holder, item)
            is SupervisorViewHolder -> bindSupervisor(holder, item)
            is InstructionsViewHolder -> holder.binding.item = StringResValue(R.string.ministering_interview_instructions)
            is CompanionshipViewHolder -> bindCompanionship(holder, item)
            is AssignmentHouseholdViewHolder -> bindHousehold(holder, item)
            is AssignmentIndividualViewHolder -> bindIndividual(holder, item)
        }
    }

    private fun bindSyncTime(
        holder: SyncTypeViewHolder,
        item: MinisteringDistrictInfo,
    ) {
        // A row that is not SyncTime, or one with no sync time, leaves the view untouched.
        val syncTime = (item as? MinisteringDistrictInfo.SyncTime)?.syncTime ?: return
        // The formatted date and time are inserted into the last_update string resource.
        holder.binding.item = StringValue(holder.getString(R.string.last_update, dateUtil.formatDateTime(syncTime)))
    }

    private fun bindSupervisor(
        holder: SupervisorViewHolder,
        item: MinisteringDistrictInfo,
    ) {
        // The supervisor is always labelled with the presidency_member string, whatever their
        // actual role.
        val supervisor = (item as? MinisteringDistrictInfo.Supervisor)?.supervisor ?: return
        holder.binding.individualView.apply {
            setName(supervisor.displayName)
            setInfo(holder.getString(R.string.presidency_member))
            setIndividualUuid(supervisor.individualUuid)
            setHouseholdUuid(supervisor.householdUuid)
            loadPhoto(supervisor.unitNumber, supervisor.individualId)
        }
    }

    private fun bindCompanionship(
        holder: CompanionshipViewHolder,
        item: MinisteringDistrictInfo,
    ) {
        // The holder has a fixed number of companion layouts. Companions past that number are not
        // shown, and slots without a companion are skipped.
        val companionship = (item as? MinisteringDistrictInfo.Companionship) ?: return
        holder.binding.item = companionship
        holder.binding.companionshipUuid = companionship.uuid
        holder.companionBindings.forEachIndexed { index, binding ->
            val companion = companionship.companions.getOrNull(index) ?: return@forEachIndexed
            // Each slot reads months 0 to 2 of the quarter, so the quarter must hold at least
            // three months. Each month's interview status is computed with that companion's
            // editInterviews flag and then converted to a circle-check state.
            binding.month1.setStatus(companion.findInterview(companionship.quarter.months[0]).getStatus(companion.companion.editInterviews).toCircleCheckStatus())
            binding.month2.setStatus(companion.findInterview(companionship.quarter.months[1]).getStatus(companion.companion.editInterviews).toCircleCheckStatus())
            binding.month3.setStatus(companion.findInterview(companionship.quarter.months[2]).getStatus(companion.companion.editInterviews).toCircleCheckStatus())
            // The month circles only get a clickable background when this companion is editable.
            binding.month1.setClickableBackground(companion.editable)
            binding.month2.setClickableBackground(companion.editable)
            binding.month3.setClickableBackground(companion.editable)
        }
    }

    private fun bindHousehold(holder: AssignmentHouseholdViewHolder, item: MinisteringDistrictInfo) {
        // A plain household is wrapped with empty heads and children lists, so the code below has
        // one shape to work with. Any other assigned type returns without binding.
        val assigned = when (val assignedItem = (item as? MinisteringDistrictInfo.Assignment)?.assigned) {
            is DisplayMinisteringHouseholdWithMembers -> assignedItem
            is DisplayMinisteringHousehold -> DisplayMinisteringHouseholdWithMembers(assignedItem, emptyList(), emptyList())
            else -> return
        }

        with(holder.binding.householdNameTextView) {
            text = StringUtil.getHighlightedLastName(assigned.displayName)
            // The cached lock icon is shared across every row that shows a private household.
            setPrivate(assigned.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }

        holder.binding.parentsThumbnailsLinearLayout.apply {
            // Recycled holders still contain the previous household's thumbnails; without clearing
            // them, the new thumbnails would be added after the old ones.
            removeAllViews()
            assigned.heads.forEach { thumbnail ->
                addView(IndividualThumbnailImageView(holder.itemView.context).apply {
                    // The id is converted to a String before being passed to loadPhoto.
                    loadPhoto(thumbnail.unitNumber, thumbnail.individualId.toString())
                })
            }
        }

        // Children are added the same way as heads, into the flow layout.
        holder.binding.otherHouseholdMembersFlowLayout.apply {
            removeAllViews()
            assigned.children.forEach { thumbnail ->
                addView(IndividualThumbnailImageView(holder.itemView.context).apply {
                    loadPhoto(thumbnail.unitNumber, thumbnail.individualId.toString())
                })
            }
        }

        // joinToString separates names with ", ". For example, children Ann and Ben give "Ann,
        // Ben", and no children give "".
        val householdMembers = assigned.children.joinToString { it.givenName }
        // A blank result hides both the names and the divider. This also happens when every
        // child's given name is empty.
        val hasMembers = householdMembers.isNotBlank()
        holder.binding.householdMemberNamesTextView.apply {
            text = householdMembers
            visibility = if (hasMembers) View.VISIBLE else View.GONE
        }
        holder.binding.dividerView.visibility = if (hasMembers) View.VISIBLE else View.GONE
    }

    private fun bindIndividual(holder: AssignmentIndividualViewHolder, item: MinisteringDistrictInfo) {
        // as? binds tighter than ?:, so a row that is not an Assignment, or an assignment that is
        // not an individual, ends the method early.
        val assigned = (item as? MinisteringDistrictInfo.Assignment)?.assigned as? DisplayMinisteringIndividual ?: return
        holder.binding.item = assigned
        // Identifiers and the photo are set directly on the custom view in addition to the
        // data-binding item.
        holder.binding.individualView.apply {
            setHouseholdUuid(assigned.householdUuid)
            setIndividualUuid(assigned.uuid)
            loadPhoto(assigned.unitNumber, assigned.individualId)
            setPrivate(assigned.isPrivate)
        }
    }

    class StatsViewHolder(parent: ViewGroup) :
        BindingViewHolder<MinisteringDistrictInterviewsItemBinding>(R.layout.ministering_district_interviews_item, parent)

    class SupervisorViewHolder(parent: ViewGroup) :
        BindingViewHolder<MinisteringSupervisorBinding>(R.layout.ministering_supervisor, parent)

    class SyncTypeViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTextNoTopBottomPaddingBinding>(R.layout.item_text_no_top_bottom_padding, parent)

    class InstructionsViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTextItalicizedAutolinkBinding>(R.layout.item_text_italicized_autolink, parent)

    class CompanionshipViewHolder(parent: ViewGroup) :
        BindingViewHolder<MinisteringCompanionshipItemBinding>(R.layout.ministering_companionship_item, parent) {

        /**
         * Slot order matches companion index in bindCompanionship, so companion 0 fills
         * companion1Layout.
         */
        val companionBindings = listOf(binding.companion1Layout, binding.companion2Layout, binding.companion3Layout)
    }

    class AssignmentHouseholdViewHolder(parent: ViewGroup) :
        BindingViewHolder<HouseholdWithThumbnailsItemBinding>(R.layout.household_with_thumbnails_item, parent)

    class AssignmentIndividualViewHolder(parent: ViewGroup) :
        BindingViewHolder<MinisteringAssignedIndividualItemBinding>(R.layout.ministering_assigned_individual_item, parent)

    companion object {
        /**
         * These values only need to be distinct, because onCreateViewHolder maps each one back to
         * its holder class.
         */
        private const val VIEW_TYPE_STATS = 1
        private const val VIEW_TYPE_SUPERVISOR = 2
        private const val VIEW_TYPE_SYNC_TIME = 3
        private const val VIEW_TYPE_INSTRUCTIONS = 4
        private const val VIEW_TYPE_COMPANIONSHIP = 5
        private const val VIEW_TYPE_ASSIGNMENT_HOUSEHOLD = 6
        private const val VIEW_TYPE_ASSIGNMENT_INDIVIDUAL = 7

        /**
         * ListAdapter runs this callback when a new list is submitted. Row identity and content
         * equality are both decided by the MinisteringDistrictInfo variants themselves.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MinisteringDistrictInfo>() {

            override fun areItemsTheSame(oldItem: MinisteringDistrictInfo, newItem: MinisteringDistrictInfo): Boolean =
                oldItem.isItemTheSame(newItem)

            override fun areContentsTheSame(oldItem: MinisteringDistrictInfo, newItem: MinisteringDistrictInfo): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }
}
