/*
 * Shows one individual's missionary progress as a list. newInstance packs the household and
 * individual UUIDs into the fragment's arguments. Once the view exists, the list is fed from the
 * view model's infoFlow into the base class's adapter, and events from its channel go to
 * handleEvent. While inside a DirectoryDetailFragment, each resume calls that parent's updateFab
 * with false.
 */
package org.valnoria.ldstools.ux.missionary.progress.individual

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoFragment
import org.valnoria.ldstools.ux.missionary.progress.MissionaryProgressInfoAdapter
import org.valnoria.mobile.ext.withLifecycleOwner

@AndroidEntryPoint(AbstractMissionaryProgressInfoFragment::class)
class MissionaryProgressInfoFragment : Hilt_MissionaryProgressInfoFragment() {

    companion object {
        fun newInstance(householdUuid: String, individualUuid: String): MissionaryProgressInfoFragment =
            MissionaryProgressInfoFragment().apply {
                // Built through the generated args class, so the keys written here are the same
                // ones its fromBundle reads back.
                arguments = MissionaryProgressInfoFragmentArgs(householdUuid, individualUuid).toBundle()
            }
    }

    private val viewModel: MissionaryProgressInfoViewModel by viewModels()

    /**
     * Lazy, so the view model is not touched until the listener is first read.
     */
    override val missionaryProgressClickListener: MissionaryProgressInfoAdapter.MissionaryProgressClickListener by lazy { viewModel }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Tied to viewLifecycleOwner rather than the fragment itself, so these observers follow
        // the view's lifetime and not the fragment's.
        viewLifecycleOwner.withLifecycleOwner {
            viewModel.infoFlow.collectWhenStarted { info ->
                adapter.submitList(info)
            }

            viewModel.eventChannel.receiveWhenStarted { handleEvent(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        (parentFragment as? DirectoryDetailFragment)?.apply {
            updateFab(false)
        }
    }
}
