package org.valnoria.ldstools.ui.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder over a view binding: the binding's root is the item view, and the binding
 * stays at hand for the adapter to fill the row.
 */
@Deprecated(message = "Use Compose")
open class ViewBindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
