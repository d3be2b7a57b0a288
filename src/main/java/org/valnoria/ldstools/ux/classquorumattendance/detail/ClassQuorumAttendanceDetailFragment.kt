/*
 * Shows one individual's class and quorum attendance as one scrolling list built from three
 * adapters, each fed by a view-model flow. onViewCreated sets up the toolbar, pull-to-refresh and
 * list, then starts collectors that push each flow's values into an adapter or view. Refresh
 * gestures and toolbar clicks go back to the view model. One-off events arrive over a channel and
 * become either a contact-info sheet or an offline snackbar.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ClassQuorumAttendanceDetailFragmentBinding
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint
class ClassQuorumAttendanceDetailFragment : ViewBindingFragment<ClassQuorumAttendanceDetailFragmentBinding>() {

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation and is
     * shared by every collector below.
     */
    private val viewModel: ClassQuorumAttendanceDetailViewModel by viewModels()

    /**
     * These are assigned in setupRecyclerView and read by the collectors, so they must be set
     * before setupViewModelObservers runs.
     */
    private lateinit var attendanceAdapter: ClassQuorumAttendanceAdapter
    private lateinit var classesAdapter: ClassQuorumClassesAdapter
    private lateinit var trendAdapter: ClassQuorumTrendAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ClassQuorumAttendanceDetailFragmentBinding =
        ClassQuorumAttendanceDetailFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Class Quorum Individual Attendance")
        setupToolbar()
        setupSwipeRefreshLayout(view.context)
        // Must come before the observers: the collectors use the adapters via method references,
        // and reading an unset lateinit adapter would throw.
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupSwipeRefreshLayout(context: Context) {
        with(binding.swipeRefreshLayout) {
            // Resolves theme attributes to color ints, so the spinner follows the current theme
            // instead of fixed colors.
            setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.colorPrimary))
            setProgressBackgroundColorSchemeColor(
                LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.swipeRefreshBackground)
            )
            setOnRefreshListener {
                // Only asks for new data; the spinner turns off through the loadingFlow collector,
                // not here.
                viewModel.forceRefresh()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Hidden until toolbarDataFlow emits, which fills it with the individual's sex and
            // shows it again.
            subtitleTextView.isVisible = false
            individualThumbnailImageView.isVisible = true

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Clicks anywhere on the toolbar, not just the navigation icon, go to the view model.
            toolbar.setOnClickListener {
                viewModel.onToolbarClick()
            }
        }
    }

    private fun setupRecyclerView() {
        attendanceAdapter = ClassQuorumAttendanceAdapter(viewModel, dateUtil = dateUtil)
        classesAdapter = ClassQuorumClassesAdapter()
        trendAdapter = ClassQuorumTrendAdapter(dateUtil = dateUtil)

        // With isolation off, the three adapters share view type ids and one ViewHolder pool, so
        // any adapters that return the same view type int must build compatible holders.
        val concatConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()

        // The order here is the on-screen order: classes first, then trend, then attendance rows.
        binding.recyclerView.adapter = ConcatAdapter(
            concatConfig,
            classesAdapter,
            trendAdapter,
            attendanceAdapter
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    private fun setupViewModelObservers() {
        // Tied to the view lifecycle: collection pauses while the view is below STARTED and is
        // cancelled when the view is destroyed, so the binding is not touched after it is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.toolbarDataFlow.collect { individual ->
                binding.toolbar.titleTextView.text = individual.displayName
                binding.toolbar.subtitleTextView.isVisible = true
                binding.toolbar.subtitleTextView.text = individual.sex.getFullName()

                binding.toolbar.individualThumbnailImageView.loadPhoto(
                    unitNumber = individual.unitNumber,
                    individualId = individual.individualId.toString(),
                    isSmall = true
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission replaces the adapter's whole list; submitList works out the row
            // changes itself.
            viewModel.attendanceFlow.collect(attendanceAdapter::submitList)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.classesFlow.collect(classesAdapter::submitList)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.trendFlow.collect(trendAdapter::submitList)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadingFlow.collect {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is read from the channel once; the loop suspends until the next one
            // arrives.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Uses childFragmentManager, so the contact sheet belongs to this fragment rather than to its
     * host.
     */
    internal fun handleEvent(event: ClassQuorumAttendanceDetailViewModel.Event) {
        when (event) {
            is ClassQuorumAttendanceDetailViewModel.Event.ShowIndividual ->
                baseInternalIntents.showContactInfoBottomSheet(
                    fragmentManager = childFragmentManager,
                    individualUuid = event.individualUuid,
                    householdUuid = event.householdUuid,
                    analyticsScreen = "Class Quorum Individual Attendance"
                )
            ClassQuorumAttendanceDetailViewModel.Event.ShowOfflineMessage -> showOfflineSnackbar()
        }
    }

    private fun showOfflineSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until the user taps OK or another snackbar
        // replaces it.
        Snackbar.make(binding.root, R.string.class_quorum_attendance_offline, Snackbar.LENGTH_INDEFINITE)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // Tells the view model only once the snackbar is actually on screen, not when it
                // is requested.
                override fun onShown(transientBottomBar: Snackbar?) {
                    viewModel.offlineMessageShown()
                }
            })
            .setAction(R.string.ok, {
            // Nothing to do; tapping the action only dismisses the snackbar
            })
            .show()
    }
}
