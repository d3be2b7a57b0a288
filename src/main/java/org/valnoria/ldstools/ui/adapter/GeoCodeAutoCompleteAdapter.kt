/*
 * A RecyclerView adapter that lists autocomplete suggestions as text rows, each with two click
 * targets: the whole row and an arrow icon. Each ViewHolder forwards its clicks to its own
 * lambdas. onCreateViewHolder sets those lambdas to look up the holder's current position and pass
 * that item to the adapter-level listeners. setList swaps the whole backing list and redraws every
 * row.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valnoria.ldstools.databinding.ItemAutoCompleteBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.inflater

class GeoCodeAutoCompleteAdapter @Inject constructor() :
    RecyclerView.Adapter<GeoCodeAutoCompleteAdapter.ViewHolder>() {

    /**
     * No-op until a caller assigns it. The holder lambdas read this property at click time, so
     * reassigning it after rows exist still takes effect.
     */
    var itemClickListener: (DtoAutoComplete) -> Unit = {}
    var arrowClickListener: (DtoAutoComplete) -> Unit = {}

    class ViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ItemAutoCompleteBinding>(
            ItemAutoCompleteBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        ) {

        val suggestedTextView: TextView = binding.suggestedTextView
        val arrowImageView: ImageView = binding.arrowIcon

        var clickListener: (holder: ViewHolder) -> Unit = {}
        var arrowClickListener: (holder: ViewHolder) -> Unit = {}

        init {
            itemView.setOnClickListener { clickListener(this) }
            arrowImageView.setOnClickListener { arrowClickListener(this) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent).apply {
            clickListener = { holder ->
                holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }
                    ?.let { p -> itemClickListener(item(p)) }
            }
            arrowClickListener = { holder ->
                holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }
                    ?.let { p -> this@GeoCodeAutoCompleteAdapter.arrowClickListener(item(p)) }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = item(position)
        holder.suggestedTextView.text = item.value
    }

    override fun getItemCount(): Int = list.size

    private var list: List<DtoAutoComplete> = listOf()

    /**
     * Keeps the caller's list reference without copying or diffing it, so every visible row is
     * rebound.
     */
    fun setList(list: List<DtoAutoComplete>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException if the position is outside the current list.
     */
    private fun item(position: Int) = list[position]
}
