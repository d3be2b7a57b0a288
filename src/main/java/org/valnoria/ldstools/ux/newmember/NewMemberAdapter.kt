/*
 * Shows new member individuals in a fast-scroll RecyclerView list. Each view holder gets the
 * shared NewMemberViewModel once, when it is created. Each bind then copies the ids, unit number,
 * name and extra info of the item at that position into the data binding. Row changes are diffed
 * through the item's own comparison methods.
 */
package org.valnoria.ldstools.ux.newmember

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import kotlin.text.firstOrNull
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualItemNewBinding
import org.valnoria.ldstools.model.db.member.newmember.NewMemberIndividual
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class NewMemberAdapter constructor(private val viewModel: NewMemberViewModel) :
    ListAdapter<NewMemberIndividual, NewMemberAdapter.IndividualViewHolder>(DIFF_CALLBACK),
    FastScrollRecyclerView.SectionedAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividualViewHolder {
        return IndividualViewHolder(parent)
            .apply {
                binding.viewModel = viewModel
            }
    }

    override fun onBindViewHolder(holder: IndividualViewHolder, position: Int) {
        val newMemberIndividual = getItem(position)
        holder.binding.run {
            individualUuid = newMemberIndividual.individualUuid
            householdUuid = newMemberIndividual.householdUuid
            individualId = newMemberIndividual.individualId
            unitNumber = newMemberIndividual.unitNumber
            preferredName = newMemberIndividual.displayName
            additionalInfo = newMemberIndividual.additionalInfo
        }
    }

    /**
     * The fast-scroll label is the first character of the display name, so "Ana" gives "A"; an
     * empty name gives an empty label.
     */
    override fun getSectionName(position: Int): String {
        return getItem(position).displayName.firstOrNull()?.toString() ?: ""
    }

    class IndividualViewHolder(parent: ViewGroup) : BindingViewHolder<IndividualItemNewBinding>(R.layout.individual_item_new, parent)

    companion object {
        /**
         * List updates call areItemsTheSame to match rows, then areContentsTheSame on matched rows
         * to decide whether to rebind them.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewMemberIndividual>() {
            override fun areItemsTheSame(oldItem: NewMemberIndividual, newItem: NewMemberIndividual) = oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: NewMemberIndividual, newItem: NewMemberIndividual) = oldItem.areContentsTheSame(newItem)
        }
    }
}
