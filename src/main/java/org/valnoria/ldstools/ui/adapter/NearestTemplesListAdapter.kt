/*
 * Shows nearby temples in sections, where each entry is either a temple row (type 1) or a section
 * header (type 2). ListAdapter diffs each submitted list with DIFF_CALLBACK, getItemViewType hands
 * the entry type to onCreateViewHolder, and onBindViewHolder fills a header with its text or a row
 * with the temple name, a closed warning and the distance. Tapping a row passes the entry's temple
 * and position to the view model. Distance text is formatted with one DecimalFormat shared through
 * the companion object.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.databinding.ListTextItemBinding
import org.valnoria.ldstools.model.data.temple.NearestTempleInfo
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.temple.nearest.NearestTempleViewModel
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class NearestTemplesListAdapter(
    private val viewModel: NearestTempleViewModel,
    private val stringUtil: StringUtil
) :
    ListAdapter<ListItemWithHeader<NearestTempleInfo?, CharSequence>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var onClick: (NearestTempleInfo, Int) -> Unit = { _, _ -> }

    override fun getItemViewType(position: Int): Int {
        // The entry's own type picks the holder: 1 builds a temple row, 2 a header, and any other
        // value makes onCreateViewHolder throw.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // temple row
            1 -> {
                ViewHolder(parent).apply {
                    // The tap goes to the view model with the position supplied by the listener,
                    // and the entry's item there may be null.
                    setOnClickListener { position ->
                        viewModel.onTempleClick(getItem(position).item, position)
                    }
                }
            }

            // section header
            2 -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.listViewHeaderName.text = listItem.header
            }

            is ViewHolder -> {
                bindViewHolder(holder, listItem.item)
            }
        }
    }

    private fun bindViewHolder(holder: ViewHolder, item: NearestTempleInfo?) {
        // Entries without a temple are not bound.
        item ?: return
        with(holder.binding) {
            text1.text = item.temple.name

            val warningString = StringBuilder()
            // Comparing with false means a null templeOpen adds no warning; only an explicit false
            // adds the red line.
            if (item.templeOpen == false) {
                warningString.append(
                    stringUtil.colorText(
                        holder.getString(R.string.temple_closed_today),
                        holder.resolveColorIntResourceId(R.attr.redStatus)
                    )
                )
                // The newline puts the distance on its own line below the warning.
                warningString.append("\n")
            }

            // The distance is multiplied by 0.00062137 for miles and divided by 1000 for
            // kilometers, so it is taken as meters; for example 5000 gives 3.10685 miles, printed
            // as 3.1, and 5 kilometers. A null distance shows the unknown string instead.
            val districtStr = item.distance?.let { distance ->
                val miles = distance * MILES_CONVERSION
                val kilometers = distance / KILOMETERS_CONVERSION
                holder.getString(R.string.x_miles_y_kilometers, DECIMAL_FORMAT.format(miles), DECIMAL_FORMAT.format(kilometers))
            } ?: holder.getString(R.string.unknown)

            warningString.append(
                stringUtil.colorText(
                    districtStr,
                    holder.resolveColorIntResourceId(android.R.attr.textColorSecondary)
                )
            )

            text2.text = warningString.toString()
        }
    }

    class ViewHolder constructor(parent: ViewGroup) :
        BindingViewHolder<ListTextItemBinding>(R.layout.list_text_item, parent)

    class HeaderViewHolder constructor(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderStickyBinding>(R.layout.list_item_default_header_sticky, parent)

    companion object {
        private const val MILES_CONVERSION = 0.00062137f
        private const val KILOMETERS_CONVERSION = 1000

        /**
         * Keeps at most one fractional digit and drops a trailing zero, so 5.0 prints as 5; the
         * decimal separator comes from the default locale when the companion is first loaded.
         */
        private val DECIMAL_FORMAT = DecimalFormat("#.#")

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<NearestTempleInfo?, CharSequence>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<NearestTempleInfo?, CharSequence>,
                    newItem: ListItemWithHeader<NearestTempleInfo?, CharSequence>
                ): Boolean {
                    // Entries of different types never match; rows match on temple unit number and
                    // headers on equal text, and a null old header never matches.
                    return if (oldItem.type != newItem.type)
                        false
                    else when (oldItem.type) {
                        1 -> oldItem.item?.temple?.unitNumber == newItem.item?.temple?.unitNumber
                        2 -> oldItem.header?.equals(newItem.header) == true
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<NearestTempleInfo?, CharSequence>,
                    newItem: ListItemWithHeader<NearestTempleInfo?, CharSequence>
                ): Boolean {
                    // DiffUtil calls this only for entries already judged the same item, so the
                    // types agree here; a row counts as unchanged only when name, distance and
                    // open flag, the three values it displays, are all equal.
                    return when (oldItem.type) {
                        1 -> areTemplesTheSame(oldItem.item, newItem.item)
                        2 -> oldItem.header?.equals(newItem.header) == true
                        else -> false
                    }
                }

                private fun areTemplesTheSame(
                    oldInfo: NearestTempleInfo?,
                    newInfo: NearestTempleInfo?
                ): Boolean =
                    oldInfo?.temple?.name == newInfo?.temple?.name &&
                        oldInfo?.distance == newInfo?.distance &&
                        oldInfo?.templeOpen == newInfo?.templeOpen
            }
    }
}
