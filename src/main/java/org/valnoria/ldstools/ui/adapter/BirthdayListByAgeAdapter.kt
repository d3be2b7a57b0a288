/*
 * Shows birthday entries and string headers in a RecyclerView with sticky headers. Each entry's
 * type decides its row: type 1 shows an individual's thumbnail, name with age and birthday text,
 * and type 2 shows header text. The diff callbacks match type 1 rows by individual id and then
 * compare name, unit and birth date, while type 2 rows are compared by header text. stakeView is
 * read each time a row is bound, and onIndividualClick is read each time a row is tapped.
 */
package org.valnoria.ldstools.ui.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder

import org.joda.time.DateTime
import org.joda.time.Years
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.domain.BirthdayListItem
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameAndAdditionalInfoViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class BirthdayListByAgeAdapter(
    private val dateUtil: DateUtil,
    private val stringUtil: StringUtil
) : RecyclerViewDiffAdapter<ListItemWithHeader<BirthdayListItem, String>, RecyclerView.ViewHolder>(), StickyHeaderHandler {

    /**
     * When true, each individual row bound afterwards shows its unit name on a second line below
     * the birthday text.
     */
    var stakeView: Boolean = false

    /**
     * Receives the tapped row's thumbnail view and is looked up at tap time, so replacing it also
     * affects rows that already exist.
     */
    var onIndividualClick: (individualThumbnailImageView: IndividualThumbnailImageView) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // These view type numbers must match the values of ListItemWithHeader.type, which
        // getItemViewType returns unchanged.
        return when (viewType) {

            // individual row
            1 -> {
                // Only individual rows get a click listener, so tapping a header does nothing.
                IndividualThumbnailWithNameAndAdditionalInfoViewHolder.newInstance(inflater, parent).apply {
                    setOnClickListener(object : ClickableViewHolder.OnClickListener {
                        override fun onClick(v: ClickableViewHolder) {
                            onIndividualClick(individualThumbnailImageView)
                        }
                    })
                }
            }

            // header row
            2 -> HeaderViewHolder(parent)

            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItemWithHeader<BirthdayListItem, String>) {
        when (holder) {

            is HeaderViewHolder -> {
                val headerView = holder.itemView.findViewById<TextView>(R.id.list_view_header_name)
                headerView.text = item.header
            }

            is IndividualThumbnailWithNameViewHolder -> {
                // Type 1 holders reach this branch through their base class, and bindIndividual
                // sets the additional information only on the subclass.
                bindIndividual(holder, item.item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun areItemsTheSame(oldItem: ListItemWithHeader<BirthdayListItem, String>, newItem: ListItemWithHeader<BirthdayListItem, String>): Boolean {
        // Entries of different types are never the same item, so a header and an individual at one
        // position count as a removal plus an insertion.
        if (oldItem.type != newItem.type) {
            return false
        }

        return when (oldItem.type) {

            // If both entries have a null item, both sides are null and the entries match.
            1 -> oldItem.item?.birthdayListItemLdsIndividualId == newItem.item?.birthdayListItemLdsIndividualId

            2 -> oldItem.header == newItem.header

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItemWithHeader<BirthdayListItem, String>, newItem: ListItemWithHeader<BirthdayListItem, String>): Boolean {

        // This switches only on the old entry's type, so it depends on the types having already
        // matched.
        return when (oldItem.type) {

            1 -> {
                oldItem.item?.birthdayListItemIndividualName == newItem.item?.birthdayListItemIndividualName &&
                        oldItem.item?.birthdayListItemUnitName == newItem.item?.birthdayListItemUnitName &&
                        oldItem.item?.birthdayListItemBirthDate == newItem.item?.birthdayListItemBirthDate
            }

            2 -> oldItem.header == newItem.header

            else -> false
        }
    }

    /**
     * Headers have no item and are dropped by mapNotNull, and only items that implement
     * ActionableItem are kept.
     */
    val actionableItems: List<ActionableItem>
        get() = items.mapNotNull { it.item }.filterIsInstance<ActionableItem>()

    private fun bindIndividual(holder: IndividualThumbnailWithNameViewHolder, item: BirthdayListItem?) {
        // A missing item returns early and leaves the holder's earlier contents in place.
        if (item == null) return

        val birthdayListItemId = item.birthdayListItemId
        val birthdayListItemLdsIndividualId = item.birthdayListItemLdsIndividualId
        val birthdayListItemIndividualName = item.birthdayListItemIndividualName
        val birthdayListItemBirthDate = item.birthdayListItemBirthDate
        val birthdayListItemUnitName = item.birthdayListItemUnitName

        // The holder gets the list item id, while the photo is loaded by the individual id.
        holder.individualId = birthdayListItemId
        holder.loadPhoto(birthdayListItemLdsIndividualId)

        // The name gets an age suffix: an adult aged 30 shows " - 30" in gray, and anyone under 18
        // shows no suffix.
        holder.name = SpannableStringBuilder.valueOf(stringUtil.getHighlightedLastName(birthdayListItemIndividualName))
            .append(getAgeCharSeq(birthdayListItemBirthDate))

        if (holder is IndividualThumbnailWithNameAndAdditionalInfoViewHolder) {
            holder.additionalInformation = dateUtil.formatBirthdayText(holder.itemView.resources, birthdayListItemBirthDate, false, false).let {
                if (stakeView) "$it\n${birthdayListItemUnitName}" else it
            }
        }
    }

    private fun getAge(date: DateTime): Int {
        // Only whole years are counted, so a birth date one day short of 18 years ago gives 17.
        val age = Years.yearsBetween(date, DateTime()).years
        return age
    }

    private fun getAgeCharSeq(date: DateTime?): CharSequence {
        date?.let { date ->
            val age = getAge(date)
            return when {
                // The age is shown for those 18 and older; younger ages and null dates give an
                // empty suffix.
                age >= 18 -> stringUtil.colorText(" - $age", Color.GRAY)
                else -> ""
            }
        } ?: return ""
    }

    /**
     * Inflates the sticky header layout, which must contain the list_view_header_name TextView
     * that binding looks up.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_default_header_sticky, parent, false)
    )

    /**
     * Gives the StickyHeaderHandler the current items after they are converted by
     * toStickyHeaderList.
     */
    override fun getAdapterData() = items.toStickyHeaderList()
}
