/*
 * Lists the entries of one temple recommend status section, and shows an empty message when there
 * are none. The section reaches the fragment through a navigation args bundle built in
 * newInstance. The view model is created per fragment. It supplies the list through itemsFlow and
 * navigation requests through eventChannel, and both are consumed against the view lifecycle. The
 * adapter is given the view model itself, and ShowIndividual events coming back from it open the
 * individual's detail screen.
 */
package org.valnoria.ldstools.ux.youthrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import org.valnoria.ldstools.databinding.TempleRecommendStatusListFragmentBinding
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusAdapter
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class YouthRecommendStatusListFragment : Hilt_YouthRecommendStatusListFragment() {

    private val viewModel: YouthRecommendStatusListViewModel by viewModels()
    /**
     * The adapter is created lazily, so the view model is first touched after the fragment is
     * attached. The same adapter instance is reattached to each new RecyclerView when the view is
     * recreated.
     */
    private val adapter: TempleRecommendStatusAdapter by lazy { TempleRecommendStatusAdapter(viewModel) }

    private lateinit var binding: TempleRecommendStatusListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TempleRecommendStatusListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupLiveDataObservers()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@YouthRecommendStatusListFragment.adapter
        }
    }

    private fun setupLiveDataObservers() {
        // The view's lifecycle owner is used rather than the fragment's, so updates stop once the
        // view and its binding are torn down.
        with(LifecycleGroup(viewLifecycleOwner)) {
            viewModel.itemsFlow.collectWhenStarted { itemList ->
                adapter.submitList(itemList)
                // For an empty list the RecyclerView is hidden and emptyText is shown. One or more
                // items reverse both.
                binding.recyclerView.isVisible = itemList.isNotEmpty()
                binding.emptyText.isGone = itemList.isNotEmpty()
            }

            viewModel.eventChannel.receiveWhenStarted { handleEvent(it) }
        }
    }

    private fun handleEvent(event: YouthRecommendStatusListViewModel.Event) {
        // ShowIndividual is the only event handled. It navigates by URI, using the household and
        // individual UUIDs.
        when (event) {
            is YouthRecommendStatusListViewModel.Event.ShowIndividual -> findNavController()
                .navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
        }
    }

    companion object {

        /**
         * The section is packed into the arguments bundle through the generated Args class, so it
         * is restored when the system recreates the fragment.
         */
        fun newInstance(reportSection: TempleRecommendStatusSection): YouthRecommendStatusListFragment {
            val args = YouthRecommendStatusListFragmentArgs(reportSection)
            return YouthRecommendStatusListFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
