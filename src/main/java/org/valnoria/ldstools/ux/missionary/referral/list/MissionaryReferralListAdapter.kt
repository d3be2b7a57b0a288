/*
 * Binds referrals, each paired with its assigned missionaries, into RecyclerView rows, and uses
 * the DiffUtil callback below to match rows by referral uuid. The newReferral uuid marks at most
 * one row that shows an encouragement panel, and that row's okay button clears the mark. Each bind
 * builds a status line from the assigned date and status, picks an assignment message, shows
 * contact buttons only for a non-blank missionary phone or email, and rebuilds the missionary
 * views from nothing.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MissionaryReferralListItemBinding
import org.valnoria.ldstools.model.data.missionary.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.model.db.missionary.referral.Referral
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.ext.collapse
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class MissionaryReferralListAdapter(
    private val viewModel: MissionaryReferralListViewModel,
    private val dateUtil: DateUtil,
) : ListAdapter<ReferralWithMissionaries, MissionaryReferralListAdapter.ReferralHolder>(CALLBACK) {

    /**
     * Uuid of the referral whose row shows the encouragement panel. Null means no row matches. It
     * lives outside the list items, so DiffUtil never sees a change to it.
     */
    var newReferral by adapterNotifyProperty<String?>(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralHolder =
        ReferralHolder(parent).apply {
            binding.viewModel = viewModel

            // Set once per holder when it is created, not on each bind. Clearing newReferral means
            // every later bind hides the panel on all rows.
            binding.okayButton.setOnClickListener {
                binding.referralEncouragementLayout.collapse()
                newReferral = null
            }
        }

    override fun onBindViewHolder(holder: ReferralHolder, position: Int) {
        val referralWithMissionary = getItem(position)
        holder.binding.referral = referralWithMissionary

        val (referral, missionaries) = referralWithMissionary
        val context = holder.itemView.context

        val newReferralGUID = newReferral
        // The panel appears only on the row whose uuid equals the marked uuid.
        val isNewReferral = (referral.uuid == newReferralGUID)
        if (isNewReferral) {
            holder.binding.referralEncouragementLayout.visibility = View.VISIBLE
            // With no missionaries yet, the panel uses the no-assignment wording instead of the
            // usual encouragement.
            if (missionaries.isEmpty()) {
                holder.binding.encouragementTitleTextView.setText(R.string.referral_encouragement_no_assignment_header)
                holder.binding.encouragementTextView.setText(R.string.referral_encouragement_no_assignment_body)
            } else {
                holder.binding.encouragementTitleTextView.setText(R.string.referral_encouragement_header)
                holder.binding.encouragementTextView.setText(R.string.referral_encouragement_body)
            }
        } else {
            // Needed because holders are recycled. A holder that once showed the panel would keep
            // showing it on another referral's row.
            holder.binding.referralEncouragementLayout.visibility = View.GONE
        }

        holder.binding.referralNameTextView.text = referral.fullName

        val status = getStatus(referral, holder)
        holder.binding.referralStatusTextView.text = status
        // The colour changes only when the status has a colour attribute, which is resolved
        // against the row's theme context.
        referral.status?.colorAttr?.also { colorAttributeResourceId ->
            holder.binding.referralStatusTextView.setTextColor(ColorsUtil.resolveColorIntResourceId(context, colorAttributeResourceId))
        }
        // Hidden when getStatus returns blank, for example when there is no formatted assigned
        // date and the status is none of CONTACTED, ATTEMPTED or UNCONTACTED.
        holder.binding.referralStatusTextView.visibility = if (status.isNotBlank()) View.VISIBLE else View.GONE

        // Both a non-blank mission name and at least one missionary are required; if either is
        // missing, the row shows the awaiting text.
        holder.binding.missionaryAssignmentTextView.text =
            if (!referral.missionName.isNullOrBlank() && missionaries.isNotEmpty())
                holder.getString(R.string.referral_assigned_to_mission, referral.missionName)
            else
                holder.getString(R.string.referral_awaiting_assignment)

        // The call and message buttons both depend on the phone number, and the email button on
        // the email.
        holder.binding.phoneImageButton.visibility = if (!referralWithMissionary.missionaryPhone.isNullOrBlank()) View.VISIBLE else View.GONE
        holder.binding.messageImageButton.visibility = if (!referralWithMissionary.missionaryPhone.isNullOrBlank()) View.VISIBLE else View.GONE
        holder.binding.emailImageButton.visibility = if (!referralWithMissionary.missionaryEmail.isNullOrBlank()) View.VISIBLE else View.GONE

        // Recycled holders keep their previous children, so without this missionary views would
        // pile up across binds.
        holder.binding.missionaryLayout.removeAllViews()
        holder.binding.missionaryLayout.visibility = if (missionaries.isNotEmpty()) View.VISIBLE else View.GONE
        missionaries.forEach { missionary ->
            holder.binding.missionaryLayout.addView(buildMissionaryView(context, missionary))
        }
    }

    /**
     * Joins a "sent on" part and a status part with a space. For example, a formatted assigned
     * date plus UNCONTACTED gives the sent-on text, a space, then the uncontacted title. A blank
     * date with an ignored status gives "".
     */
    private fun getStatus(referral: Referral, holder: ReferralHolder): String {
        val sentOnDateString = dateUtil.formatDayEventDate(referral.referralAssignedDate?.toLocalDate())
            .let { dateString ->
                if (dateString.isNotBlank()) {
                    holder.getString(R.string.referral_sent_on_date, dateString)
                } else {
                    ""
                }
            }

        val statusString = referral.status?.let { status ->
            when (status) {
                // These status titles are format strings that take the formatted status date.
                // UNCONTACTED's title takes no argument.
                ReferralStatus.CONTACTED,
                ReferralStatus.ATTEMPTED,
                -> {
                    val date = dateUtil.formatDayEventDate(referral.statusDate?.toLocalDate())
                    holder.getString(status.title, date)
                }

                ReferralStatus.UNCONTACTED -> holder.getString(status.title)
                else -> null // ignore other statuses
            }
        }

        return buildString {
            append(sentOnDateString)
            appendWithPrefix(" ", statusString)
        }
    }

    /**
     * Turns off the individual click listener and shows only the missionary's name with its title.
     */
    private fun buildMissionaryView(context: Context, missionary: Missionary) = IndividualWithInfoView(context).apply {
        enableIndividualClickListener(false)
        setName(missionary.getMissionaryNameWithTitle(context))
    }

    class ReferralHolder(parent: ViewGroup) :
        BindingViewHolder<MissionaryReferralListItemBinding>(R.layout.missionary_referral_list_item, parent)

    companion object {

        private val CALLBACK = object : DiffUtil.ItemCallback<ReferralWithMissionaries>() {
            // Rows are the same item when their referral uuids match, even if other fields
            // changed.
            override fun areItemsTheSame(oldItem: ReferralWithMissionaries, newItem: ReferralWithMissionaries): Boolean =
                oldItem.referral.uuid == newItem.referral.uuid

            // Uses equals on the whole pair, so a change to the referral or to its missionaries
            // rebinds the row.
            override fun areContentsTheSame(oldItem: ReferralWithMissionaries, newItem: ReferralWithMissionaries): Boolean =
                oldItem == newItem
        }
    }
}
