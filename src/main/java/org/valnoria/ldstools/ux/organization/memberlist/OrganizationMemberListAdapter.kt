/*
 * Shows organization members as rows of a thumbnail with a name, and hands row clicks to the view
 * model. Rows are matched by individual and household uuid. Each bind loads the photo, stores the
 * uuids on the thumbnail view and builds the name text. The current sort is read during binding,
 * so a row shows the sort in effect when it was last bound.
 */
package org.valnoria.ldstools.ux.organization.memberlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.prefs.ClassMemberSortTypePref
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class OrganizationMemberListAdapter(
    val viewModel: OrganizationMemberListViewModel,
    val dateUtil: DateUtil,
    initialSort: ClassMemberSortTypePref,
) : ListAdapter<DisplayIndividual, OrganizationMemberListAdapter.IndividualViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayIndividual>() {
            // Both ids must match, so one individual listed under two households is treated as two
            // separate rows.
            override fun areItemsTheSame(
                oldItem: DisplayIndividual,
                newItem: DisplayIndividual
            ): Boolean = oldItem.uuid == newItem.uuid && oldItem.householdUuid == newItem.householdUuid

            // Any difference that DisplayIndividual's equals detects causes the row to be rebound.
            override fun areContentsTheSame(
                oldItem: DisplayIndividual,
                newItem: DisplayIndividual
            ): Boolean = oldItem == newItem
        }
    }

    var sort: ClassMemberSortTypePref by adapterNotifyProperty(initialSort)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IndividualViewHolder(parent).apply {
            // The listener is attached once per holder but reads the thumbnail's uuids at click
            // time, so it reports whichever individual the holder is bound to then.
            setOnClickListener {
                viewModel.onIndividualClick(binding.individualThumbnailImageView)
            }
        }

    override fun onBindViewHolder(holder: IndividualViewHolder, position: Int) {
        val individual = getItem(position)
        with (holder.binding.individualThumbnailImageView) {
            // The uuids are kept on the view because the click handler reads them from there, not
            // from the list item.
            this.individualUuid = individual.uuid
            this.householdUuid = individual.householdUuid
            this.loadPhoto(individual.unitNumber, individual.individualId.toString())
        }

        with (holder.binding) {
            // With NAME sort, the highlighted name is shown unchanged. With AGE sort, it is passed
            // with the birth date to dateUtil, which returns the displayed text.
            var displayText: CharSequence = StringUtil.getHighlightedLastName(individual.displayName)
            when (sort) {
                ClassMemberSortTypePref.AGE -> displayText = dateUtil.formatCharSequenceAndAge(displayText, individual.birthDate)
                ClassMemberSortTypePref.NAME -> Unit
            }

            name.text = displayText
        }
    }

    class IndividualViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
        R.layout.individual_thumbnail_with_name_and_additional_info,
        parent,
    )
}
