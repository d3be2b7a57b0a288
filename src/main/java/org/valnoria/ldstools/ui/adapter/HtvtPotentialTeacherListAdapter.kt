/*
 * Shows potential teachers under one header in a header-aware RecyclerView list, one row per
 * HtvtPotentialTeacherView. setData stores the assignment type and the list together and
 * refreshes. Every bind reads that type to pick the header text and to decide whether a row shows
 * marital status alone or priesthood office plus marital status. The date and string helpers are
 * injected in the constructor, before any binding can run, and row clicks hand the clicked holder
 * to onPotentialTeacherClick.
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
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherView
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.domain.types.PriesthoodOffice
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameAndAdditionalInfoViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil

class HtvtPotentialTeacherListAdapter(context: Context) :
    RecyclerHeaderAdapter<DefaultHeaderViewHolder, IndividualThumbnailWithNameAndAdditionalInfoViewHolder>() {

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var stringUtil: StringUtil


    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced only through setData or clearData, both of which notify the list afterward.
     */
    var data: List<HtvtPotentialTeacherView> = ArrayList()
        private set
    /**
     * Defaults to a no-op, so clicks before a handler is assigned do nothing.
     */
    var onPotentialTeacherClick: (IndividualThumbnailWithNameViewHolder) -> Unit = {}
    /**
     * Null until setData runs; null binds like HT, since only an explicit VT check switches
     * behavior.
     */
    private var assignmentType: HtvtAssignmentType? = null

    init {
        Injector.get().inject(this@HtvtPotentialTeacherListAdapter)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): DefaultHeaderViewHolder {
        return DefaultHeaderViewHolder.newInstance(inflater, parent)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): IndividualThumbnailWithNameAndAdditionalInfoViewHolder {
        val holder = IndividualThumbnailWithNameAndAdditionalInfoViewHolder.newInstance(inflater, parent)

        holder.setOnClickListener(object : ClickableViewHolder.OnClickListener {
            override fun onClick(viewHolder: ClickableViewHolder) {
                // Passes the holder itself rather than the item, so the receiver reads whatever
                // the holder was last bound with, such as its individual id.
                onPotentialTeacherClick(holder)
            }
        })

        return holder
    }

    override fun onBindHeaderViewHolder(holder: DefaultHeaderViewHolder, position: Int) {
        val text = if (assignmentType == HtvtAssignmentType.VT) R.string.vt_potential else R.string.ht_potential
        holder.setText(text)
    }

    override fun onBindChildViewHolder(viewHolder: IndividualThumbnailWithNameAndAdditionalInfoViewHolder, position: Int) {
        val teacher = getItem(position)
        val nameDisplay = stringUtil.getHighlightedLastName(teacher.preferredName)
        viewHolder.setName(dateUtil.formatCharSequenceAndAge(nameDisplay, teacher.birthDate))

        // Any positive marriageId counts as married; zero or a negative value counts as not
        // married.
        val maritalStatus = if (teacher.marriageId > 0) R.string.married else R.string.not_married
        val maritalStatusString = inflater.context.getString(maritalStatus)

        if (assignmentType == HtvtAssignmentType.VT) {
            viewHolder.setAdditionalInformation(maritalStatusString)
        } else {
            // With no office the label is empty, so the row reads as a leading " | " followed by
            // the marital status.
            val ldsGenderString = getPriesthoodOffice(teacher.priesthoodOffice)
            val ldsGenderDisplay = "$ldsGenderString | $maritalStatusString"
            viewHolder.setAdditionalInformation(ldsGenderDisplay)
        }

        viewHolder.setIndividualId(teacher.individualId)
        viewHolder.loadPhoto(teacher.individualLdsId)
    }

    /**
     * Every child returns id 0, so the whole list sits under a single header.
     */
    override fun getHeaderId(position: Int): Long {
        return 0
    }

    override fun getChildCount() = data.size

    fun setData(assignmentType: HtvtAssignmentType, potentialTeacherViewList: List<HtvtPotentialTeacherView>) {
        this.assignmentType = assignmentType
        this.data = potentialTeacherViewList
        notifyDataSetChanged()
    }

    /**
     * Keeps the last assignment type, so the header text stays as before.
     */
    fun clearData() {
        this.data = emptyList()
        notifyDataSetChanged()
    }

    private fun getPriesthoodOffice(office: PriesthoodOffice?): String {
        if (office == null) {
            return ""
        }
        return inflater.context.getString(office.label)
    }

    /**
     * Indexes data directly; a position outside 0 until data.size throws
     * IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): HtvtPotentialTeacherView {
        return data[position]
    }
}
