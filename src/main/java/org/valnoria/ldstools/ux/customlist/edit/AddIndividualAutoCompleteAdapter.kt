/*
 * Supplies rows for an autocomplete dropdown of directory search results, each showing the
 * individual's photo, display name and an optional subtitle. The list is assigned from outside.
 * The filter hands that list back unchanged and never publishes anything, so what is typed never
 * narrows the rows; they change only when list is reassigned. getView reuses a recycled row by
 * reading its binding from the view tag and inflates a new one only when none is found.
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.model.db.member.directory.DirectorySearchIndividual
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty

class AddIndividualAutoCompleteAdapter(context: Context) : BaseAdapter(), Filterable {

    var list: List<DirectorySearchIndividual> by adapterNotifyProperty(emptyList())

    /**
     * Built on the first getFilter call, then the same instance is returned every time.
     */
    private val noopFilter by lazy { NoopFilter() }

    private inner class NoopFilter : Filter() {
        /**
         * Ignores the typed constraint and reports the whole current list, so the result count
         * always equals getCount.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                this.values = list
                this.count = list.size
            }
        }

        /**
         * Left empty on purpose, so filtering results are never applied back to the adapter.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // noop
        }
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its binding in its tag; a null convertView, or one without a
        // binding tag, falls through to inflating.
        var binding = convertView?.tag as? IndividualThumbnailWithNameAndAdditionalInfoBinding
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.individual_thumbnail_with_name_and_additional_info,
                parent,
                false
            )
        }
        val view = convertView ?: binding.root
        // The tag is set on every bind so the next recycle of this view finds the binding.
        view.tag = binding

        val individual = list[position]

        binding.individualThumbnailImageView.loadPhoto(
            individual.unitNumber,
            individual.individualId.toString()
        )
        binding.name.text = individual.displayName
        with(binding.additionalInfo) {
            text = individual.subtitle
            // A null, empty or whitespace-only subtitle such as " " removes the line from the
            // layout entirely rather than leaving a blank gap.
            visibility = if (individual.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        return view
    }

    override fun getItem(position: Int): DirectorySearchIndividual? {
        // An out-of-range position yields null instead of throwing.
        return list.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is derived from the uuid's hash; unlike getItem, this throws for a position
        // outside the list.
        return list[position].uuid.hashCode().toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return noopFilter
    }

}
