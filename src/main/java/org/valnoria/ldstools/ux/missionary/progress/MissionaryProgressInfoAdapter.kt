/*
 * Shows a missionary progress record as a mixed RecyclerView list, where each subtype of
 * MissionaryProgressInfo gets its own row layout. getItemViewType maps every subtype to a
 * view-type constant. onCreateViewHolder turns that constant back into a holder and wires its
 * click listeners once. onBindViewHolder hands the item to a per-holder extension that casts it
 * and fills the views. Clicks look up the current item from the holder's adapter position and
 * forward it to the shared MissionaryProgressClickListener. DIFF_UTIL tells ListAdapter which rows
 * in a newly submitted list match old ones, so only changed rows are rebound or animated.
 */
package org.valnoria.ldstools.ux.missionary.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualWithInfoItem3Binding
import org.valnoria.ldstools.databinding.ItemAddressBinding
import org.valnoria.ldstools.databinding.ItemEmailBinding
import org.valnoria.ldstools.databinding.ItemPhoneNumberBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.ListItemHeaderWithArrowBinding
import org.valnoria.ldstools.databinding.ProgressRecordAttendanceBinding
import org.valnoria.ldstools.databinding.ProgressRecordOtherFellowshipperBinding
import org.valnoria.ldstools.databinding.ProgressRecordTextBinding
import org.valnoria.ldstools.databinding.ProgressRecordVisitBinding
import org.valnoria.ldstools.databinding.WidgetMissionaryProgressLessonsBinding
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.ldstools.ui.widgets.MissionaryProgressLessonCircleView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Address
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Divider
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Email
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.ExpandableHeader
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Header
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.MemberPresentHelp
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.OtherFellowshipper
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Phone
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Principle
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.SacramentAttendance
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.StakeFellowshipper
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Text
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.MissionaryProgressInfo.Visit
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The click listener receives every user action from every row. The adapter itself keeps no UI
 * state such as which section is expanded; that comes in through the submitted items. dateUtil is
 * used only by the visit and attendance binders.
 */
class MissionaryProgressInfoAdapter(private val missionaryProgressClickListener: MissionaryProgressClickListener, private val dateUtil: DateUtil) :
    ListAdapter<MissionaryProgressInfo, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * The long-click callbacks return whether the event was consumed, and that value is passed
     * back to the view as is. toggleExpand carries no item, so the implementer must know which
     * section it flips. The stake fellowshipper callback receives the view rather than the item.
     */
    interface MissionaryProgressClickListener {
        fun onPhoneClick(item: MissionaryProgressInfo)
        fun onPhoneLongClick(view: View, item: MissionaryProgressInfo): Boolean
        fun onMessageClick(item: MissionaryProgressInfo)
        fun onEmailClick(item: MissionaryProgressInfo)
        fun onEmailLongClick(view: View, item: MissionaryProgressInfo): Boolean
        fun onAddressClick(item: MissionaryProgressInfo)
        fun onAddressLongClick(view: View, item: MissionaryProgressInfo): Boolean
        fun onNavigateClick(item: MissionaryProgressInfo)
        fun onStakeFellowshipperClick(individualView: IndividualWithInfoView)
        fun toggleExpand()
    }

    /**
     * The when has no else branch, so it must cover every MissionaryProgressInfo subtype; a new
     * subtype fails to compile here until it is given a constant. Each constant must also be
     * handled in onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Header -> HEADER_TYPE
        is ExpandableHeader -> EXPANDABLE_HEADER_TYPE
        is Phone -> PHONE_TYPE
        is Email -> EMAIL_TYPE
        is Address -> ADDRESS_TYPE
        is Text -> TEXT_TYPE
        is Visit -> VISIT_TYPE
        is SacramentAttendance -> ATTENDANCE_TYPE
        // MemberPresentHelp and Divider are compared by equality rather than with is, so each is a
        // single object with no data.
        MemberPresentHelp -> HELP_TYPE
        is Principle -> PRINCIPLE_TYPE
        is StakeFellowshipper -> STAKE_FELLOWSHIPPER_TYPE
        is OtherFellowshipper -> OTHER_FELLOWSHIPPER_TYPE
        Divider -> DIVIDER_TYPE
    }

    /**
     * Listeners are attached once, when a holder is created, not on each bind. A recycled holder
     * therefore keeps its listeners, and each one reads bindingAdapterPosition at click time to
     * reach whatever item the holder shows now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> HeaderHolder(parent)
            EXPANDABLE_HEADER_TYPE -> ExpandableHeaderHolder(parent).apply {
                // Any expandable header row calls the same toggleExpand, with no position or item
                // passed along.
                binding.root.setOnClickListener {
                    missionaryProgressClickListener.toggleExpand()
                }
            }
            PHONE_TYPE -> PhoneHolder(parent).apply {
                binding.phoneRow.setOnClickListener {
                    // A holder can report NO_POSITION, for example after its item is removed but
                    // before the next layout. getItem with that value would fail, so the click is
                    // dropped.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onPhoneClick(getItem(bindingAdapterPosition))
                    }
                }
                binding.phoneRow.setOnLongClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // The listener's Boolean becomes the long-click result. Returning false
                        // when there is no position leaves the event unconsumed, so the view's
                        // normal handling can go on.
                        missionaryProgressClickListener.onPhoneLongClick(it, getItem(bindingAdapterPosition))
                    } else {
                        false
                    }
                }
                // The send-message button has its own listener beside the row's, so tapping it
                // triggers onMessageClick instead of onPhoneClick.
                binding.phoneSendMessage.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onMessageClick(getItem(bindingAdapterPosition))
                    }
                }
            }
            EMAIL_TYPE -> EmailHolder(parent).apply {
                binding.emailRow.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onEmailClick(getItem(bindingAdapterPosition))
                    }
                }
                binding.emailRow.setOnLongClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onEmailLongClick(it, getItem(bindingAdapterPosition))
                    } else {
                        false
                    }
                }
            }
            ADDRESS_TYPE -> AddressHolder(parent).apply {
                binding.addressRow.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onAddressClick(getItem(bindingAdapterPosition))
                    }
                }
                binding.addressRow.setOnLongClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onAddressLongClick(it, getItem(bindingAdapterPosition))
                    } else {
                        false
                    }
                }
                // The directions icon sits inside the address row but has its own handler, routing
                // to onNavigateClick instead of onAddressClick.
                binding.directionsIconImageView.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        missionaryProgressClickListener.onNavigateClick(getItem(bindingAdapterPosition))
                    }
                }
            }
            TEXT_TYPE -> TextHolder(parent)
            VISIT_TYPE -> VisitHolder(parent)
            ATTENDANCE_TYPE -> AttendanceHolder(parent)
            PRINCIPLE_TYPE -> PrincipleHolder(parent)
            STAKE_FELLOWSHIPPER_TYPE -> StakeFellowshipperHolder(parent).apply {
                // No position check is needed here, because the view itself is passed on. It holds
                // the individual and household UUIDs written in bindStakeFellowshipper, so the
                // listener reads identity from the view and not from the list.
                binding.individualView.setOnClickListener {
                    missionaryProgressClickListener.onStakeFellowshipperClick(binding.individualView)
                }
            }
            OTHER_FELLOWSHIPPER_TYPE -> OtherFellowshipperHolder(parent)
            HELP_TYPE -> HelpHolder(parent)
            DIVIDER_TYPE -> DividerHolder(parent)
            else -> error("Invalid View Type $viewType")
        }
    }

    /**
     * For each holder type there is one binder, and each binder checks the item's type again with
     * as?.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // HelpHolder and DividerHolder show static layouts and need no binding
        when (holder) {
            is HeaderHolder -> holder.bindHeader(item)
            is ExpandableHeaderHolder -> holder.bindExpandableHeader(item)
            is PhoneHolder -> holder.bindPhone(item)
            is EmailHolder -> holder.bindEmail(item)
            is AddressHolder -> holder.bindAddress(item)
            is TextHolder -> holder.bindText(item)
            is VisitHolder -> holder.bindVisit(item)
            is AttendanceHolder -> holder.bindAttendance(item)
            is PrincipleHolder -> holder.bindPrinciple(item)
            is StakeFellowshipperHolder -> holder.bindStakeFellowshipper(item)
            is OtherFellowshipperHolder -> holder.bindOtherFellowshipper(item)

        }
    }

    /**
     * Every BindingViewHolder subclass only names its generated binding type and layout; inflation
     * happens in the base class, using the parent.
     */
    class HeaderHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ListItemDefaultHeaderBinding>(layoutRes = R.layout.list_item_default_header, parent = parent)

    class ExpandableHeaderHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ListItemHeaderWithArrowBinding>(layoutRes = R.layout.list_item_header_with_arrow, parent = parent)

    class PhoneHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ItemPhoneNumberBinding>(layoutRes = R.layout.item_phone_number, parent = parent)

    class EmailHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ItemEmailBinding>(layoutRes = R.layout.item_email, parent = parent)

    class AddressHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ItemAddressBinding>(layoutRes = R.layout.item_address, parent = parent)

    class TextHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ProgressRecordTextBinding>(layoutRes = R.layout.progress_record_text, parent = parent)

    class VisitHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ProgressRecordVisitBinding>(layoutRes = R.layout.progress_record_visit, parent = parent)

    class AttendanceHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ProgressRecordAttendanceBinding>(layoutRes = R.layout.progress_record_attendance, parent = parent)

    /**
     * The help row uses a plain ViewHolder with no binding, because its layout has nothing to
     * fill. attachToRoot is false so that RecyclerView can attach the view itself.
     */
    class HelpHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.progress_record_help, parent, false)
    )

    class PrincipleHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<WidgetMissionaryProgressLessonsBinding>(layoutRes = R.layout.widget_missionary_progress_lessons, parent = parent)

    class StakeFellowshipperHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<IndividualWithInfoItem3Binding>(layoutRes = R.layout.individual_with_info_item3, parent = parent)

    class OtherFellowshipperHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ProgressRecordOtherFellowshipperBinding>(layoutRes = R.layout.progress_record_other_fellowshipper, parent = parent)

    class DividerHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.widget_horizontal_divider, parent, false)
    )

    /**
     * If an item doesn't match the holder's expected type, the binder does nothing. A recycled
     * holder would then keep its previous content instead of crashing.
     */
    private fun HeaderHolder.bindHeader(item: MissionaryProgressInfo?) {
        (item as? Header)?.let { header ->
            binding.item = getString(header.title)
        }
    }

    private fun ExpandableHeaderHolder.bindExpandableHeader(item: MissionaryProgressInfo?) {
        (item as? ExpandableHeader)?.let { expandableHeader ->
            binding.listViewHeaderName.setText(expandableHeader.title)
            // The arrow shows the expanded state through its selected flag rather than through a
            // separate image per state.
            binding.headerArrowImageView.isSelected = expandableHeader.expanded
        }
    }

    private fun PhoneHolder.bindPhone(item: MissionaryProgressInfo?) {
        (item as? Phone)?.let { phone ->
            binding.phoneNumber.text = phone.number
            // The label comes from a string resource held on the phone's type, so the label text
            // follows the current locale.
            binding.phoneNumberLabel.setText(phone.type.stringId)
        }
    }

    private fun EmailHolder.bindEmail(item: MissionaryProgressInfo?) {
        (item as? Email)?.let { email ->
            binding.emailAddressTextView.text = email.email
            // The email label follows the same pattern as the phone label: a string resource taken
            // from the email's type.
            binding.emailAddressLabelTextView.setText(email.type.stringId)
        }
    }

    private fun AddressHolder.bindAddress(item: MissionaryProgressInfo?) {
        (item as? Address)?.let { address ->
            binding.addressTextView.text = address.address
        }
    }

    private fun TextHolder.bindText(item: MissionaryProgressInfo?) {
        (item as? Text)?.let { text ->
            binding.textView.text = text.text
        }
    }

    private fun VisitHolder.bindVisit(item: MissionaryProgressInfo?) {
        (item as? Visit)?.let { visit ->
            binding.textView.text = dateUtil.formatLocalDate(visit.date, includeTime = true)
            // The selected flag carries whether a member was present; the layout decides how that
            // looks.
            binding.textView.isSelected = visit.memberPresent
        }
    }

    private fun AttendanceHolder.bindAttendance(item: MissionaryProgressInfo?) {
        (item as? SacramentAttendance)?.let { attendance ->
            binding.textView.text = dateUtil.formatLocalDate(attendance.date)
            // Selected marks attendance in the same way visits mark member presence, so both
            // record layouts can style the flag alike.
            binding.textView.isSelected = attendance.attended
        }
    }

    private fun PrincipleHolder.bindPrinciple(item: MissionaryProgressInfo?) {
        (item as? Principle)?.let { principles ->
            val tint = resolveColorIntResourceId(principles.type.colorAttr)
            binding.titleTextView.setText(principles.type.titleId)
            // Lesson numbers start at 1 and follow child positions, counting every child,
            // including any that aren't circles. With principles = 3, children 0 to 2 become
            // lessons 1 to 3 and are shown. Child 3 becomes lesson 4 and is hidden. If taught
            // holds 2, only the second circle is marked taught.
            binding.lessonsLayout.children.forEachIndexed { i, view ->
                val lesson = i + 1
                (view as? MissionaryProgressLessonCircleView)?.let { circle ->
                    circle.isVisible = lesson <= principles.principles
                    circle.principle = lesson
                    circle.tint = tint
                    circle.taught = principles.taught.contains(lesson)
                }
            }
        }
    }

    private fun StakeFellowshipperHolder.bindStakeFellowshipper(item: MissionaryProgressInfo?) {
        (item as? StakeFellowshipper)?.let { fellowshipper ->
            binding.preferredName = fellowshipper.displayName
            binding.additionalInfo = fellowshipper.unitName
            binding.individualView.apply {
                // The UUIDs are stored on the view so the click handler set in onCreateViewHolder
                // can identify the person without an adapter position.
                individualUuid = fellowshipper.individualUuid
                householdUuid = fellowshipper.householdUuid
                // The photo is looked up by unit number and individual id, not by the UUIDs above.
                loadPhoto(fellowshipper.unitNumber, fellowshipper.individualId)
            }
        }
    }

    private fun OtherFellowshipperHolder.bindOtherFellowshipper(item: MissionaryProgressInfo?) {
        (item as? OtherFellowshipper)?.let { fellowshipper ->
            binding.textView.text = fellowshipper.displayName
        }
    }

    companion object {

        /**
         * The values only need to be distinct from one another. onCreateViewHolder maps them back
         * to holders, so changing one means both when blocks must stay in step.
         */
        private const val HEADER_TYPE = 1
        private const val EXPANDABLE_HEADER_TYPE = 2
        private const val PHONE_TYPE = 3
        private const val EMAIL_TYPE = 4
        private const val ADDRESS_TYPE = 5
        private const val TEXT_TYPE = 6
        private const val VISIT_TYPE = 7
        private const val ATTENDANCE_TYPE = 8
        private const val HELP_TYPE = 9
        private const val PRINCIPLE_TYPE = 10
        private const val STAKE_FELLOWSHIPPER_TYPE = 11
        private const val OTHER_FELLOWSHIPPER_TYPE = 12
        private const val DIVIDER_TYPE = 13

        /**
         * areItemsTheSame picks the key that makes a row the same row across lists.
         * areContentsTheSame is asked only for pairs that passed that test, and deciding whether
         * the row needs rebinding.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MissionaryProgressInfo>() {
            // Most cases cast newItem with as?, so an item of another subtype compares null
            // against the old key and yields false. Address matches any other Address, so a list
            // holds at most one address row that stays stable.
            override fun areItemsTheSame(oldItem: MissionaryProgressInfo, newItem: MissionaryProgressInfo): Boolean =
                when (oldItem) {
                    is Header -> ((newItem as? Header)?.title == oldItem.title)
                    is ExpandableHeader -> ((newItem as? ExpandableHeader)?.title == oldItem.title)
                    is Phone -> ((newItem as? Phone)?.number == oldItem.number)
                    is Email -> ((newItem as? Email)?.email == oldItem.email)
                    is Address -> (newItem is Address)
                    is Text -> ((newItem as? Text)?.id == oldItem.id)
                    is Visit -> ((newItem as? Visit)?.date == oldItem.date)
                    is SacramentAttendance -> ((newItem as? SacramentAttendance)?.date == oldItem.date)
                    // The help row and dividers never match an old row, so DiffUtil treats them as
                    // removed and inserted again on every list update.
                    MemberPresentHelp -> false
                    is Principle -> ((newItem as? Principle)?.type == oldItem.type)
                    is StakeFellowshipper -> (newItem is StakeFellowshipper && newItem.individualUuid == oldItem.individualUuid && newItem.householdUuid == oldItem.householdUuid)
                    is OtherFellowshipper -> ((newItem as? OtherFellowshipper)?.displayName == oldItem.displayName)
                    Divider -> false
                }

            // Header always counts as unchanged, since its only field, the title, already matched
            // as its key. Phone and Email only check the type again, so a row whose number or
            // email matches keeps its old label if only its type changed.
            override fun areContentsTheSame(oldItem: MissionaryProgressInfo, newItem: MissionaryProgressInfo): Boolean =
                when (oldItem) {
                    is Header -> true
                    is ExpandableHeader -> ((newItem as? ExpandableHeader)?.expanded == oldItem.expanded)
                    is Phone -> newItem is Phone
                    is Email -> newItem is Email
                    is Address -> ((newItem as? Address)?.address == oldItem.address)
                    is Text -> ((newItem as? Text)?.text == oldItem.text)
                    is Visit -> ((newItem as? Visit)?.memberPresent == oldItem.memberPresent)
                    is SacramentAttendance -> ((newItem as? SacramentAttendance)?.attended == oldItem.attended)
                    MemberPresentHelp -> true
                    is Principle -> (newItem is Principle && newItem.principles == oldItem.principles && newItem.taught == oldItem.taught)
                    is StakeFellowshipper -> newItem == oldItem
                    is OtherFellowshipper -> newItem is OtherFellowshipper
                    // Divider never reaches this check, because areItemsTheSame always returns
                    // false for it.
                    Divider -> true
                }
        }
    }
}
