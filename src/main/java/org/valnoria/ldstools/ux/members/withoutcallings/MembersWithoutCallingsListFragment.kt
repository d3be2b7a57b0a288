/*
 * Shows a list of members in a RecyclerView, with an empty-state text, and opens an individual's
 * detail screen when the view model asks for it. onCreateView inflates the binding. onViewCreated
 * attaches the adapter and layout manager, then starts the observers. While the view is at least
 * started, the observers collect membersFlow into the adapter and pass each item read from
 * eventChannel to handleEvent. newInstance stores a sex value as the fragment's arguments through
 * MembersWithoutCallingsListFragmentArgs.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.databinding.FragmentRecyclerNoTopPaddingBinding
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MembersWithoutCallingsListFragment : Hilt_MembersWithoutCallingsListFragment() {

    private val viewModel: MembersWithoutCallingsViewModel by viewModels()

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var stringUtil: StringUtil

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Lazy, so the adapter is first built in onViewCreated, after Hilt has injected stringUtil and
     * dateUtil. Building it earlier would throw on the uninitialized lateinit fields.
     */
    internal val adapter: MembersWithoutCallingsAdapter by lazy {
        MembersWithoutCallingsAdapter(viewModel = viewModel, stringUtil = stringUtil, dateUtil = dateUtil)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRecyclerNoTopPaddingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentRecyclerNoTopPaddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Runs after the adapter is attached, so the first list emitted is shown at once.
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(viewLifecycleOwner).apply {
            val membersFlow = viewModel.membersFlow
            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed;
            // launchWhenStarted suspends it while the view is below STARTED.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                membersFlow.collect {
                    // An empty list shows the empty text, and any non-empty list hides it again.
                    binding.emptyText.isVisible = it.isEmpty()

                    adapter.submitList(it)
                }
            }

            val eventChannel = viewModel.eventChannel
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Suspends until each event arrives, so each event is handled once; the loop ends
                // if the channel is closed.
                for (event in eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowIndividual -> {
                findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
            }
        }
    }

    companion object {

        /**
         * A null sex is stored as Sex.UNKNOWN because the argument class accepts only a non-null
         * value.
         */
        fun newInstance(sex: Sex?): MembersWithoutCallingsListFragment {
            return MembersWithoutCallingsListFragment().apply {
                arguments = MembersWithoutCallingsListFragmentArgs(sex ?: Sex.UNKNOWN).toBundle()
            }
        }
    }
}
