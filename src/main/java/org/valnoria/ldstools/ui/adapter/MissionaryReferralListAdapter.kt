/*
 * Binds a list of referrals to cards in a RecyclerView, each card showing the name, a sent-on and
 * status line, the mission assignment, contact buttons and a row of missionary thumbnails. setData
 * diffs the old list against the new one and also records which person was just added, so binding
 * shows the encouragement banner only on that card. Each ViewHolder holds click lambdas that take
 * the holder itself. onCreateViewHolder wires them to look up the referral at the holder's current
 * adapter position and pass it to the adapter-level listeners set by outside code.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Provider

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.referral.Referral
import org.valnoria.ldstools.domain.types.ReferralStatus
import org.valnoria.ldstools.task.AsyncThumbnailUtil
import org.valnoria.ldstools.task.MissionaryImageDownloadTask
import org.valnoria.ldstools.ui.adapter.diffcallback.ReferralDiffCallback
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.ext.collapse
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.setVisible

class MissionaryReferralListAdapter(
    val dateUtil: DateUtil,
    val asyncThumbnailUtil: AsyncThumbnailUtil<Boolean>,
    val missionaryImageDownloadTaskProvider: Provider<MissionaryImageDownloadTask>
) : RecyclerView.Adapter<MissionaryReferralListAdapter.ViewHolder>() {

    private var list = mutableListOf<Referral>()
    /**
     * Compared against each referral's personId during binding to decide which card shows the
     * encouragement banner.
     */
    private var newReferralPersonGuid: String? = null

    var cardClickListener: (Referral) -> Unit = {}
    var removeReferralClickListener: (Referral) -> Unit = {}
    var phoneClickListener: (Referral) -> Unit = {}
    var emailClickListener: (Referral) -> Unit = {}
    var messageClickListener: (Referral) -> Unit = {}

    /**
     * The diff is calculated while list still holds the old items, because the callback needs both
     * lists. Updates are dispatched only after list is replaced, so the getItemCount and
     * onBindViewHolder calls that follow see the new data. newList is kept by reference, so a
     * later remove also changes the caller's list.
     */
    fun setData(newList: MutableList<Referral>, newReferralPersonGuid: String?) {
        val diffResult = DiffUtil.calculateDiff(ReferralDiffCallback(list, newList))
        list = newList
        this.newReferralPersonGuid = newReferralPersonGuid
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = list.size

    /**
     * Each listener reads adapterPosition when the click happens rather than the position at bind
     * time, so a card that has moved since binding still reports the referral it now shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent).apply {
        // The collapse acts only on the view. newReferralPersonGuid stays set, so rebinding this
        // card makes the banner visible again.
        okayClickListener = {
            it.referralEncouragementLayout.collapse()
        }
        cardClickListener = {
            this@MissionaryReferralListAdapter.cardClickListener(list[adapterPosition])
        }
        removeReferralClickListener = {
            this@MissionaryReferralListAdapter.removeReferralClickListener(list[adapterPosition])
        }
        phoneClickListener = {
            this@MissionaryReferralListAdapter.phoneClickListener(list[adapterPosition])
        }
        emailClickListener = {
            this@MissionaryReferralListAdapter.emailClickListener(list[adapterPosition])
        }
        messageClickListener = {
            this@MissionaryReferralListAdapter.messageClickListener(list[adapterPosition])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val context = itemView.context
        val referral = list[position]

        // The banner has two texts: one for a referral with no missionaries yet and one for a
        // referral that already has some.
        val newReferralAdded = referral.personId == newReferralPersonGuid
        referralEncouragementLayout.setVisible(newReferralAdded)
        if (newReferralAdded) {
            if (referral.missionaryList.isEmpty()) {
                encouragementTitleTextView.setText(R.string.referral_encouragement_no_assignment_header)
                encouragementTextView.setText(R.string.referral_encouragement_no_assignment_body)
            } else {
                encouragementTitleTextView.setText(R.string.referral_encouragement_header)
                encouragementTextView.setText(R.string.referral_encouragement_body)
            }
        }

        referralNameTextView.text = referral.fullName

        val sentOnDate = dateUtil.formatDayEventDate(referral.referralAssignedDate)
        // If the assigned date formats to a blank string, the "sent on" part is left empty. The
        // line then holds only whatever appendWithPrefix adds for the status text.
        val sentOnText = if (sentOnDate.isNotBlank()) context.getString(R.string.referral_sent_on_date, sentOnDate) else ""

        // NOT_CONTACTED uses its title string as is. CONTACTED and ATTEMPTED fill their title with
        // the formatted last status date. Any other status contributes null.
        val statusText = when (referral.status) {
            ReferralStatus.NOT_CONTACTED -> context.getString(referral.status.title)
            ReferralStatus.CONTACTED, ReferralStatus.ATTEMPTED -> context.getString(referral.status.title, dateUtil.formatDayEventDate(referral.lastStatusDate))
            else -> null
        }
        val referralStatus = StringBuilder().apply {
            append(sentOnText)
            appendWithPrefix(" ", statusText)
        }.toString()
        referralStatusTextView.text = referralStatus
        // The colour comes from the status even when the status adds no text, for example when
        // only the sent-on date is shown.
        referralStatusTextView.setTextColor(ContextCompat.getColor(context, referral.status.color))
        // The line is hidden only when both the date part and the status part come out blank.
        referralStatusTextView.setVisible(referralStatus.isNotBlank())

        // The card reads "awaiting assignment" if either the mission name is blank or no
        // missionaries are listed. A referral with a mission name but an empty missionary list
        // still shows as awaiting.
        missionaryAssignmentTextView.text = if (referral.missionName.isNullOrBlank() || referral.missionaryList.isEmpty())
            context.getString(R.string.referral_awaiting_assignment)
        else
            context.getString(R.string.referral_assigned_to_mission, referral.missionName)

        phoneImageButton.setVisible(!referral.missionaryPhone.isNullOrBlank())
        // The message button depends on the phone number, not on an email address, so it appears
        // and disappears together with the phone button.
        messageImageButton.setVisible(!referral.missionaryPhone.isNullOrBlank())
        emailImageButton.setVisible(!referral.missionaryEmail.isNullOrBlank())

        // Holders are recycled, so the thumbnails left from the previously bound referral must be
        // cleared before this referral's missionaries are added.
        missionaryLayout.removeAllViews()
        missionaryLayout.setVisible(referral.missionaryList.isNotEmpty())
        referral.missionaryList.forEach {
            val missionaryView = buildMissionaryView(context, it)
            missionaryLayout.addView(missionaryView)
        }
    }

    /**
     * Each call gets a fresh download task from the provider and starts it asynchronously with the
     * argument false. Every bind therefore starts one image load per missionary. Clicks on the
     * thumbnail are turned off, so taps on it do nothing.
     */
    private fun buildMissionaryView(context: Context, missionary: Missionary): IndividualThumbnailWithNameView {
        val view = IndividualThumbnailWithNameView(context)
        view.enableIndividualClickListener(false)
        view.setName(missionary.getMissionaryNameWithTitle(context))
        val missionaryImageDownloadTask = missionaryImageDownloadTaskProvider.get()
                .init(missionary.individualId, view.individualThumbnailImageView)
        asyncThumbnailUtil.executeAsync(missionaryImageDownloadTask, arrayOf(false))
        return view
    }

    /**
     * deletedItem is found with equals and must be in the list, because indexOf returns -1
     * otherwise. When the last item is removed, the whole data set is refreshed instead of a
     * single removal being announced.
     */
    fun remove(deletedItem: Referral) {
        val position = list.indexOf(deletedItem)
        list.removeAt(position)
        if (list.isNotEmpty()) notifyItemRemoved(position) else notifyDataSetChanged()
    }

    /**
     * The item layout is inflated without attaching it to parent, because RecyclerView attaches
     * item views itself.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.missionary_referral_list_item, parent, false)) {
        val referralEncouragementLayout = itemView.findViewById<ConstraintLayout>(R.id.referralEncouragementLayout)
        val encouragementTitleTextView = itemView.findViewById<TextView>(R.id.encouragementTitleTextView)
        val encouragementTextView = itemView.findViewById<TextView>(R.id.encouragementTextView)
        val okayButton = itemView.findViewById<AppCompatButton>(R.id.okayButton)
        val referralCardConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.referralCardConstraintLayout)
        val removeReferralImageButton = itemView.findViewById<ImageButton>(R.id.removeReferralImageButton)
        val phoneImageButton = itemView.findViewById<ImageButton>(R.id.phoneImageButton)
        val emailImageButton = itemView.findViewById<ImageButton>(R.id.emailImageButton)
        val messageImageButton = itemView.findViewById<ImageButton>(R.id.messageImageButton)
        val referralNameTextView = itemView.findViewById<TextView>(R.id.referralNameTextView)
        val referralStatusTextView = itemView.findViewById<TextView>(R.id.referralStatusTextView)
        val missionaryAssignmentTextView = itemView.findViewById<TextView>(R.id.missionaryAssignmentTextView)
        val missionaryLayout = itemView.findViewById<LinearLayout>(R.id.missionaryLayout)

        /**
         * These default to no-ops and are replaced by the adapter right after construction.
         */
        var okayClickListener: (ViewHolder) -> Unit = {}
        var cardClickListener: (ViewHolder) -> Unit = {}
        var removeReferralClickListener: (ViewHolder) -> Unit = {}
        var phoneClickListener: (ViewHolder) -> Unit = {}
        var emailClickListener: (ViewHolder) -> Unit = {}
        var messageClickListener: (ViewHolder) -> Unit = {}

        /**
         * Each handler calls the lambda property when the click happens, so listeners assigned
         * after init still take effect.
         */
        init {
            okayButton.setOnClickListener { okayClickListener(this) }
            referralCardConstraintLayout.setOnClickListener { cardClickListener(this) }
            removeReferralImageButton.setOnClickListener { onRemoveClick(it) }
            phoneImageButton.setOnClickListener { phoneClickListener(this) }
            emailImageButton.setOnClickListener { emailClickListener(this) }
            messageImageButton.setOnClickListener { messageClickListener(this) }
        }

        /**
         * Removal goes through a popup menu. Only the menu_remove_referral item calls
         * removeReferralClickListener and returns true to mark the click as handled. Any other
         * item returns false.
         */
        private fun onRemoveClick(v: View) {
            PopupMenu(v.context, v)
                    .apply {
                        setOnMenuItemClickListener {
                            when (it?.itemId) {
                                R.id.menu_remove_referral -> {
                                    removeReferralClickListener(this@ViewHolder)
                                    true
                                }
                                else -> false
                            }

                        }
                        menuInflater.inflate(R.menu.popup_referral_card_menu, menu)
                        show()
                    }
        }
    }
}
