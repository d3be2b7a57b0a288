/*
 * Shows ward missionaries as thumbnail rows grouped under headers, where each header shows the
 * calling of the item at that position. Dagger fills stringUtil in init, before any binding can
 * use it. setData replaces the backing list and refreshes every row. A tap on a row passes that
 * row's thumbnail view to onWardMissionaryClick.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter

import java.util.ArrayList

import javax.inject.Inject

import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryView
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil

class WardMissionaryListAdapter(context: Context) : RecyclerHeaderAdapter<DefaultHeaderViewHolder, IndividualThumbnailWithNameViewHolder>() {

    @Inject lateinit var stringUtil: StringUtil
    /**
     * Defaults to doing nothing; callers assign it to react to taps, and it receives the tapped
     * row's thumbnail view.
     */
    var onWardMissionaryClick : (view: IndividualThumbnailImageView) -> Unit = {}
    private val inflater = LayoutInflater.from(context)
    /**
     * setData stores the caller's list itself, and every bind, header lookup and count reads from
     * it.
     */
    private var missionaryListViewList: MutableList<WardMissionaryView> = ArrayList()

    init {
        // Injecting here fills the lateinit stringUtil before any bind; reading it uninjected
        // would throw.
        Injector.get().inject(this)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): DefaultHeaderViewHolder {
        return DefaultHeaderViewHolder.newInstance(LayoutInflater.from(parent.context), parent)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): IndividualThumbnailWithNameViewHolder {
        val holder = IndividualThumbnailWithNameViewHolder.newInstance(inflater, parent)
        // The listener is attached once, when the holder is created, and it reads the holder's
        // thumbnail at tap time, so it still reports the right view after the holder is recycled.
        holder.setOnClickListener { onWardMissionaryClick(holder.individualThumbnailImageView) }
        return holder
    }

    override fun onBindHeaderViewHolder(holder: DefaultHeaderViewHolder, position: Int) {
        // The header position is used directly as an index into the missionary list, and the
        // header shows that item's calling.
        holder.setText(missionaryListViewList[position].calling)
    }

    override fun onBindChildViewHolder(holder: IndividualThumbnailWithNameViewHolder, position: Int) {
        val viewItem = missionaryListViewList[position]

        // The name goes through stringUtil so that the last name is shown highlighted.
        holder.setName(stringUtil.getHighlightedLastName(viewItem.missionaryName))
        holder.setIndividualId(viewItem.id)
        holder.loadPhoto(viewItem.ldsIndividualId)
    }

    override fun getChildCount() = missionaryListViewList.size

    /**
     * Items that share a positionTypeId share a header id, which is how rows get grouped under one
     * header.
     */
    override fun getHeaderId(position: Int) = missionaryListViewList[position].positionTypeId

    fun setData(missionaryListViewList: MutableList<WardMissionaryView>) {
        this.missionaryListViewList = missionaryListViewList
        // This redraws the whole list, with no diffing.
        notifyDataSetChanged()
    }

}
