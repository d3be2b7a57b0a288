/*
 * Shows temple details as a page inside a view pager, flagging itself with inViewPager set to
 * true. It inflates its own layout and hands that layout's list and refresh views to the
 * superclass through overridden properties. Callers create it with newInstance, which packs the
 * temple id and photo flag into the fragment arguments.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.databinding.EmbeddedTempleDetailsFragmentBinding
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class EmbeddedTempleDetailsFragment : Hilt_EmbeddedTempleDetailsFragment() {

    private lateinit var binding: EmbeddedTempleDetailsFragmentBinding

    override val inViewPager = true
    /**
     * Both view getters read binding, so they throw if used before onCreateView assigns it.
     */
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    //// LIFECYCLE ////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmbeddedTempleDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(templeId: Long, showPhoto: Boolean = true): EmbeddedTempleDetailsFragment {
            val fragment = EmbeddedTempleDetailsFragment()
            // newInstance(42) stores templeId 42 and the default showPhoto true under the keys
            // that fromBundle reads back.
            val bundle = EmbeddedTempleDetailsFragmentArgs(templeId, showPhoto).toBundle()
            fragment.arguments = bundle
            return fragment
        }

    }
}
