/*
 * Gives ToolsFragment subclasses the same view-binding lifecycle: the binding created in
 * onCreateView is kept until onDestroyView, then dropped.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ToolsBindingFragment<B: ViewBinding> : ToolsFragment() {

    abstract fun createViewBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) : B

    protected var _binding: B? = null
        private set
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so any later read of binding throws instead of
        // reaching the destroyed view tree.
        _binding = null
    }
}
