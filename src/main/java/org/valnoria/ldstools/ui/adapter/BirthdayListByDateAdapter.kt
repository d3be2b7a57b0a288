/*
 * Feeds a RecyclerView a flat list that mixes birthday rows (type 1) and string header rows (type
 * 2). The item type drives holder creation, binding and the diff checks, which match rows by
 * individual id and headers by their text. The sticky-header library gets its own view of the list
 * through getAdapterData. Set stakeView before holders are created, because onCreateViewHolder
 * reads it to pick the layout, and bindIndividual reads it again to fill in the unit name.
 * findTodayPosition scans the same items to find where scrolling should start.
 */
package org.valnoria.ldstools.ui.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder

import org.joda.time.DateTime
import org.joda.time.Years
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.domain.BirthdayListItem
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameAndAdditionalInfoViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class BirthdayListByDateAdapter(private val dateUtil: DateUtil, private val stringUtil: StringUtil) : RecyclerViewDiffAdapter<ListItemWithHeader<BirthdayListItem, String>>(), StickyHeaderHandler {

    /**
     * When true, birthday rows use the holder that also shows the unit name.
     */
    var stakeView: Boolean = false

    /**
     * Called with the clicked row's thumbnail view. It is a no-op until a caller assigns a
     * handler.
     */
    var onIndividualClick: (IndividualThumbnailImageView) -> Unit = {}

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // list item
            1 -> {
                if (stakeView) {
                    IndividualThumbnailWithNameAndAdditionalInfoViewHolder.newInstance(LayoutInflater.from(parent.context), parent).also {
                        it.setOnClickListener(object : ClickableViewHolder.OnClickListener {
                            override fun onClick(v: ClickableViewHolder) {
                                // The listener captures its own holder, so each click reports that
                                // row's thumbnail.
                                onIndividualClick(it.individualThumbnailImageView)
                            }
                        })
                    }
                } else {
                    IndividualThumbnailWithNameViewHolder.newInstance(LayoutInflater.from(parent.context), parent).also {
                        it.setOnClickListener(object : ClickableViewHolder.OnClickListener {
                            override fun onClick(v: ClickableViewHolder) {
                                onIndividualClick(it.individualThumbnailImageView)
                            }
                        })
                    }
                }
            }

            // header
            2 -> DefaultHeaderViewHolder.newInstance(LayoutInflater.from(parent.context), parent)

            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    /**
     * Looks up the item and delegates to the overload that takes the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder, items[position])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItemWithHeader<BirthdayListItem, String>) {
        when (holder) {
            is IndividualThumbnailWithNameViewHolder -> bindIndividual(holder, item.item)
            is DefaultHeaderViewHolder -> holder.setText(item.header)
        }
    }

    override fun areItemsTheSame(oldItem: ListItemWithHeader<BirthdayListItem, String>, newItem: ListItemWithHeader<BirthdayListItem, String>): Boolean {
        // Rows of different types are never treated as the same item, so a header can't match a
        // birthday row.
        if (oldItem.type != newItem.type)
            return false

        return when (oldItem.type) {
            // Birthday rows keep their identity through the LDS individual id, so a renamed person
            // updates in place instead of being replaced.
            1 -> oldItem.item?.birthdayListItemLdsIndividualId == newItem.item?.birthdayListItemLdsIndividualId
            2 -> oldItem.header == newItem.header

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItemWithHeader<BirthdayListItem, String>, newItem: ListItemWithHeader<BirthdayListItem, String>): Boolean {
        return when (oldItem.type) {
            1 -> {
                // A row is redrawn when its name, unit or birth date changes.
                oldItem.item?.birthdayListItemIndividualName == newItem.item?.birthdayListItemIndividualName
                        && oldItem.item?.birthdayListItemUnitName == newItem.item?.birthdayListItemUnitName
                        && (oldItem.item?.birthdayListItemBirthDate ?: null) == (newItem.item?.birthdayListItemBirthDate ?: null)
            }

            2 -> {
                oldItem.header == newItem.header
            }

            else -> false
        }
    }

    /**
     * Gives the sticky-header library its own list built from the same items.
     */
    override fun getAdapterData(): List<*> = items.toStickyHeaderList()

    private fun bindIndividual(holder: IndividualThumbnailWithNameViewHolder, item: BirthdayListItem?) {
        item?.run {
            val individualId = this.birthdayListItemId
            val ldsIndividualId = this.birthdayListItemLdsIndividualId
            val individualName = this.birthdayListItemIndividualName
            val dateOfBirth = this.birthdayListItemBirthDate

            holder.setIndividualId(individualId)
            holder.loadPhoto(ldsIndividualId)
            // Shows the name with its last name highlighted, followed by the gray age suffix.
            holder.setName(SpannableStringBuilder.valueOf(stringUtil.getHighlightedLastName(individualName)).append(getAgeCharSeq(dateOfBirth)))

            // The unit name is filled in only when both the stake view and the matching holder
            // type apply.
            if (stakeView && holder is IndividualThumbnailWithNameAndAdditionalInfoViewHolder) {
                holder.setAdditionalInformation(this.birthdayListItemUnitName)
            }
        }
    }

    fun findTodayPosition(): Int {
        // Comparing against yesterday counts a birthday that falls today as upcoming.
        val now = DateTime.now().minusDays(1)
        items.mapIndexed { index, listItem ->
            listItem.item?.let {
                // Returns the position just before the first upcoming birthday
                if (now.isBefore(dateUtil.getCurrentBirthday(it.birthdayListItemBirthDate)))
                    // Returns the row before the first upcoming birthday, which is often that
                    // day's header, so scrolling shows the header too. For example, with a header
                    // at 0, a past birthday at 1, a header at 2 and an upcoming birthday at 3, it
                    // returns 2. The return leaves the whole function at once.
                    return index - 1
            }
        }

        // Falls back to the top when no birthday is upcoming.
        return 0
    }

    fun getActionableItems(): List<ActionableItem> {
        // Header rows carry no item and are dropped here. Only items that also implement
        // ActionableItem are kept.
        val allBirthdayListItems = items.mapNotNull { it.item }
        return allBirthdayListItems.filterIsInstance<ActionableItem>()
    }

    private fun getAgeCharSeq(birthDate: DateTime?): CharSequence {
        birthDate?.let {
            // Counts full years between the birth date and now.
            var years = Years.yearsBetween(it, DateTime()).years

            // If the birth date is not today or before today, add 1 year
            if (!dateUtil.isDateTodayOrBeforeToday(it)) {
                // When dateUtil does not report the date as today or earlier, the count goes up by
                // one, so 33 full years shows as 34.
                years += 1
            }

            return stringUtil.colorText(" - $years", Color.GRAY)
        }

        // A missing birth date gives no age suffix.
        return ""
    }
}
