/*
 * Recycler view holder that puts a view model and an item into its data binding as the viewModel
 * and item variables. It then applies them right away.
 */
package org.valnoria.ldstools.ui.util

import android.arch.lifecycle.ViewModel
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.ViewGroup

import org.valnoria.ldstools.BR
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

open class RecyclerBindingHolder<T : ViewDataBinding>(@LayoutRes layoutId: Int, parent: ViewGroup) : BindingViewHolder<T>(layoutId, parent) {

    open fun bind(viewModel: ViewModel, item: Any) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.item, item)
        // Runs the bindings now instead of waiting for the next frame, so a recycled row never
        // briefly shows its previous item.
        binding.executePendingBindings()
    }

}
