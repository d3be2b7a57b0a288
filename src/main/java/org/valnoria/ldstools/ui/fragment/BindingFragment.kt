/*
 * Holds a subclass-built view binding only between onCreateView and onDestroyView: onCreateView
 * stores the binding and returns its root view, and onDestroyView clears it.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<B: ViewBinding>: Fragment() {

    abstract fun createViewBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) : B

    protected var _binding: B? = null
        private set
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null at those
     * times.
     */
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
