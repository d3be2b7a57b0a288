/*
 * Shows a list that mixes sticky header rows and section rows, each wrapped in a
 * ListItemWithHeader whose type picks the row kind. That type is returned as the view type, so
 * onCreateViewHolder builds a header holder or a section holder from it. onBindViewHolder then
 * pushes the header value or the section into that holder's data binding. The shared view model is
 * bound once when a section holder is created, while row data is rebound on every bind.
 * DIFF_CALLBACK lets ListAdapter work out which rows moved or changed when a new list is
 * submitted.
 */
package org.valnoria.ldstools.ux.actioninterview.section

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ActionInterviewSectionItemBinding
import org.valnoria.ldstools.databinding.DefaultHeaderResStickyItemBinding
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

// Values of ListItemWithHeader.type used by this adapter
private const val TYPE_ITEM = 1
private const val TYPE_HEADER = 2

class ActionInterviewSectionAdapter(
    private val viewModel: ActionInterviewSectionViewModel,
) :
    ListAdapter<ListItemWithHeader<ActionInterviewSection, StringResValue>, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * These layout ids are handed to BindingViewHolder and are separate from TYPE_ITEM and
         * TYPE_HEADER, which are what getItemViewType returns.
         */
        private val VIEW_TYPE_HEADER = R.layout.default_header_res_sticky_item
        private val VIEW_TYPE_ITEM = R.layout.action_interview_section_item

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<ActionInterviewSection, StringResValue>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<ActionInterviewSection, StringResValue>,
                    newItem: ListItemWithHeader<ActionInterviewSection, StringResValue>
                ): Boolean {
                    // A header never matches a section, even when their values would otherwise
                    // compare equal; for example, an old type 1 against a new type 2 returns false
                    // at once.
                    if (oldItem.type != newItem.type) return false

                    return when (oldItem.type) {
                        // Sections match by id, so a renamed section counts as the same row with
                        // changed contents; if both items are null, null == null gives true.
                        TYPE_ITEM -> oldItem.item?.id == newItem.item?.id
                        // The == true turns a null old header into false, so a header row without
                        // a value never matches.
                        TYPE_HEADER -> oldItem.header?.areItemsTheSame(newItem.header) == true
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<ActionInterviewSection, StringResValue>,
                    newItem: ListItemWithHeader<ActionInterviewSection, StringResValue>
                ): Boolean {
                    return when (oldItem.type) {
                        // Only the name is compared, so a change to any other field of the section
                        // does not rebind the row; the type needs no check here because
                        // areItemsTheSame already required equal types.
                        TYPE_ITEM -> oldItem.item?.name == newItem.item?.name
                        TYPE_HEADER -> oldItem.header?.areContentsTheSame(newItem.header) == true
                        else -> false
                    }
                }
            }
    }

    /**
     * The type is passed through unchanged, so any value other than 1 or 2 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view model is set once here because every row shares it; the section itself is
            // set in onBindViewHolder.
            TYPE_ITEM -> IndividualViewHolder(parent).apply {
                binding.viewModel = viewModel
            }
            TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        // This matches on the holder class rather than the view type, and a holder of any other
        // class is left unbound.
        when (holder) {
            is IndividualViewHolder -> holder.binding.item = listItem.item
            is HeaderViewHolder -> holder.binding.stringResValue = listItem.header
        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<DefaultHeaderResStickyItemBinding>(VIEW_TYPE_HEADER, parent)

    class IndividualViewHolder(parent: ViewGroup) :
        BindingViewHolder<ActionInterviewSectionItemBinding>(VIEW_TYPE_ITEM, parent)

}
