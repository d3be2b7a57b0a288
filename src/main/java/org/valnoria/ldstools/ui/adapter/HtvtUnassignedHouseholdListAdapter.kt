/*
 * Lists unassigned households or individuals under a single header, choosing row layout and click
 * behavior from the assignment type set by setData. For VT, rows use a thumbnail-with-name holder
 * and clicks report the thumbnail view. Otherwise rows use a single-line holder showing the
 * household name, and clicks report the clicked row's data item. The assignment type must be set
 * before holders are created, since it decides both the child view type and which holder is
 * inflated.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder

import java.util.ArrayList

import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdView
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.SingleLineViewHolder
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil

class HtvtUnassignedHouseholdListAdapter(val context: Context) : RecyclerHeaderAdapter<DefaultHeaderViewHolder, ClickableViewHolder>() {

    @Inject
    lateinit var stringUtil: StringUtil

    /**
     * Each entry's preferredName and photo fill VT rows; its householdName fills other rows.
     */
    var data: List<HtvtUnassignedHouseholdView> = ArrayList()

    /**
     * Receives the tapped row's data item; fired only from single-line rows.
     */
    var onHomeTeachingClick: (HtvtUnassignedHouseholdView) -> Unit = {}
    /**
     * Receives the thumbnail view of the tapped VT row, not the item.
     */
    var onVisitingTeachingClick: (IndividualThumbnailImageView) -> Unit = {}

    /**
     * Null before setData; null is treated like HT because only an explicit VT check changes
     * layout.
     */
    private var assignmentType: HtvtAssignmentType? = null

    init {
        Injector.get().inject(this@HtvtUnassignedHouseholdListAdapter)
    }

    override fun onBindHeaderViewHolder(holder: DefaultHeaderViewHolder, position: Int) {
        val text = if (assignmentType == HtvtAssignmentType.VT) R.string.vt_unassigned else R.string.ht_unassigned
        holder.setText(text)
    }

    override fun onBindChildViewHolder(holder: ClickableViewHolder, position: Int) {
        val unassignedHousehold = getItem(position)
        // Binds by the holder's actual class, so a holder of either kind is filled with the fields
        // its layout shows.
        if (holder is IndividualThumbnailWithNameViewHolder) {
            holder.setName(stringUtil.getHighlightedLastName(unassignedHousehold.preferredName))
            holder.setIndividualId(unassignedHousehold.individualId)
            holder.loadPhoto(unassignedHousehold.individualLdsId)
        } else if (holder is SingleLineViewHolder) {
            holder.setTitle(stringUtil.getHighlightedLastName(unassignedHousehold.householdName))
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): DefaultHeaderViewHolder {
        return DefaultHeaderViewHolder.newInstance(LayoutInflater.from(context), parent)
    }

    /**
     * The holder kind is chosen from assignmentType at creation time, so the child view type
     * follows assignmentType to keep holders of one kind from being reused for the other.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val holder: ClickableViewHolder
        if (assignmentType == HtvtAssignmentType.VT) {
            val individualThumbnailWithNameViewHolder = IndividualThumbnailWithNameViewHolder.newInstance(LayoutInflater.from(context), parent)
            individualThumbnailWithNameViewHolder.setOnClickListener(object : ClickableViewHolder.OnClickListener {
                override fun onClick(viewHolder: ClickableViewHolder) {
                    onVisitingTeachingClick(individualThumbnailWithNameViewHolder.individualThumbnailImageView)
                }
            })
            holder = individualThumbnailWithNameViewHolder
        } else {
            val singleLineViewHolder = SingleLineViewHolder.newInstance(LayoutInflater.from(context), parent)
            singleLineViewHolder.setOnClickListener(object : ClickableViewHolder.OnClickListener {
                override fun onClick(viewHolder: ClickableViewHolder) {
                    // The holder's adapter position is converted to a child index with
                    // getChildPosition before indexing data, which holds only children.
                    onHomeTeachingClick(getItem(getChildPosition(viewHolder.adapterPosition)))
                }
            })
            holder = singleLineViewHolder
        }
        return holder
    }

    /**
     * All children share header id 0, giving one header for the list.
     */
    override fun getHeaderId(position: Int) = 0L

    /**
     * VT yields 1, and HT or null yields 0, matching the holder kind that onCreateChildViewHolder
     * builds for the same assignment type.
     */
    override fun getChildViewType(childPosition: Int): Int {
        return if (assignmentType == HtvtAssignmentType.VT) 1 else 0
    }

    override fun getChildCount() = data.size

    fun setData(assignmentType: HtvtAssignmentType, htvtUnassignedHouseholdViewList: List<HtvtUnassignedHouseholdView>) {
        this.assignmentType = assignmentType
        this.data = htvtUnassignedHouseholdViewList
        notifyDataSetChanged()
    }

    fun clearData() {
        // Leaves assignmentType unchanged, so the header and holder kind stay as they were.
        this.data = ArrayList()
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): HtvtUnassignedHouseholdView {
        return data[position]
    }
}
