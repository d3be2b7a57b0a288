/*
 * Shows the current unit's reports in a list with sticky headers and sends item taps to the view
 * model. The view model answers through event streams, which this fragment turns into navigation
 * to unassigned households, potential teachers, households or companionships, each for a report
 * id. After the activity is created it binds the list, then attaches observers, then passes the
 * current unit id. A unit change passes the new id again. Dependencies are injected at
 * construction, so the lazy view model and adapter can use them.
 */
package org.valnoria.ldstools.ux.htvt.reportlist

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView

import com.brandongogetap.stickyheaders.StickyLayoutManager

import javax.inject.Inject

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment

class HtvtReportListFragment : LDSToolsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * Created lazily, after injection has set the factory. The model is scoped to this fragment.
     */
    private val viewModel: HtvtReportListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HtvtReportListViewModel::class.java)
    }

    /**
     * Taps do not navigate directly. They go to the view model, and navigation comes back through
     * its event streams.
     */
    private val adapter: HtvtReportsListAdapter by lazy {
        HtvtReportsListAdapter().apply {
            setOnClick {
                viewModel.reportClicked(it)
            }
        }
    }

    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        setupViewModelObservers()
        // Loads the unit saved in prefs. Later unit changes arrive through onUnitChanged.
        viewModel.setArguments(prefs.currentUnitId)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler_no_top_padding
    }

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)
        // Reloads the list for the newly selected unit.
        viewModel.setArguments(event.unitId)
    }

    private fun setupViewModelObservers() {

        // Existing observers are removed first, so a repeated call does not register a second
        // observer that would handle each value twice.
        viewModel.htvtReportListLiveData.removeObservers(this)
        viewModel.htvtReportListLiveData.observe(this, Observer {
            // Null values are ignored, so the adapter keeps its current items.
            it?.let { records ->
                adapter.setItems(records)
            }
        })

        viewModel.showHtvtUnassignedHouseholdsEvent.removeObservers(this)
        viewModel.showHtvtUnassignedHouseholdsEvent.observe(this, Observer {
            it?.let { reportId ->
                internalIntents.showHtvtUnassignedHouseholds(activity, reportId)
            }
        })

        viewModel.showHtvtPotentialTeachersEvent.removeObservers(this)
        viewModel.showHtvtPotentialTeachersEvent.observe(this, Observer {
            it?.let { reportId ->
                internalIntents.showHtvtPotentialTeachers(activity, reportId)
            }
        })

        viewModel.showHtvtHouseholdsEvent.removeObservers(this)
        viewModel.showHtvtHouseholdsEvent.observe(this, Observer {
            it?.let { reportId ->
                internalIntents.showHtvtHouseholds(activity, reportId)
            }
        })

        viewModel.showHtvtCompanionshipsReportEvent.removeObservers(this)
        viewModel.showHtvtCompanionshipsReportEvent.observe(this, Observer {
            it?.let { reportId ->
                internalIntents.showHtvtCompanionshipsReport(activity, reportId)
            }
        })
    }

    private fun setupRecyclerView() {

        // The view is force-unwrapped, which relies on onActivityCreated running after the
        // fragment's view has been created.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The sticky layout manager takes the adapter as well, so it can find which items act as
        // headers.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = StickyLayoutManager(context, adapter)
    }

    companion object {

        fun newInstance(): HtvtReportListFragment {
            return HtvtReportListFragment()
        }
    }
}
