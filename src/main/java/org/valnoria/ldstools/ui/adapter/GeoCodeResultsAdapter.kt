/*
 * A RecyclerView adapter that shows geocoded locations as single-line address rows and reports
 * which one was tapped. Each holder's row click calls a lambda assigned in onCreateViewHolder,
 * which maps the holder's current position to the location and passes it to itemClickListener.
 * setList replaces the data wholesale.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.common.ext.toSingleLine
import org.valnoria.ldstools.databinding.ItemGeocodeBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.inflater

class GeoCodeResultsAdapter @Inject constructor() :
    RecyclerView.Adapter<GeoCodeResultsAdapter.ViewHolder>() {

    var itemClickListener: (DtoLocation) -> Unit = {}

    class ViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ItemGeocodeBinding>(
            ItemGeocodeBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        ) {

        val textView: TextView = binding.geoLocationTextView

        var clickListener: (holder: ViewHolder) -> Unit = {}

        init {
            // The label names the holder explicitly, so the holder is handed to the lambda rather
            // than the view.
            itemView.setOnClickListener { clickListener(this@ViewHolder) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent).apply {
            // The lambda ignores its argument and reads bindingAdapterPosition from the apply
            // receiver, which is the same holder. Clicks while the position is NO_POSITION are
            // ignored.
            clickListener = {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) itemClickListener(item(position))
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = item(position)
        // A location with no address passes null into toSingleLine, so the row text depends on how
        // that extension treats null.
        holder.textView.text = item.address?.formatted.toSingleLine()
    }

    override fun getItemCount(): Int = list.size

    private var list: List<DtoLocation> = listOf()

    fun setList(list: List<DtoLocation>) {
        this.list = list
        // No diffing is done, so any change rebinds all rows.
        notifyDataSetChanged()
    }

    private fun item(position: Int) = list[position]
}
