/*
 * Shows a scrolling list for one quarterly report section. The adapter is built from the view
 * model, and every list the view model's reportListFlow emits is passed to the adapter with
 * submitList. onCreateView must run before onViewCreated, because it creates the binding that
 * holds the recycler. newInstance stores the report id and section id as fragment arguments using
 * the args class.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.databinding.RecyclerFragmentBinding
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportSectionListFragment : Hilt_QuarterlyReportSectionListFragment() {
    private val viewModel: QuarterlyReportSectionListViewModel by viewModels()
    /**
     * Set only in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerFragmentBinding
    /**
     * Created lazily on first access, which happens in onViewCreated when it is attached to the
     * recycler, so one adapter instance is reused after that.
     */
    internal val adapter by lazy { QuarterlyReportSectionListAdapter(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.also { recycler ->
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)
        }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        val reportListFlow = viewModel.reportListFlow
        // launchWhenResumed runs the collection only while the owner is at least RESUMED and
        // suspends it otherwise, so list updates reach the adapter only while the screen is
        // resumed.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            reportListFlow.collect {
                adapter.submitList(it)
            }
        }
    }

    companion object {
        fun newInstance(reportId: String, sectionId: Int): QuarterlyReportSectionListFragment {
            val fragment = QuarterlyReportSectionListFragment()
            // The arguments go in under the keys "reportId" and "sectionId", which fromBundle
            // requires when reading them back.
            fragment.arguments = QuarterlyReportSectionListFragmentArgs(reportId, sectionId).toBundle()
            return fragment
        }
    }
}
