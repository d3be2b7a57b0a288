/*
 * Shows home and visiting teaching assignments in a list and opens an individual or household
 * screen when an entry is tapped. The fragment injects itself when constructed. In
 * onActivityCreated it attaches the adapter, subscribes to the view model's data and click events,
 * and then passes the household and individual ids from its arguments to the view model. Adapter
 * taps go to the view model, and the view model's events come back through observers that call
 * internalIntents to navigate. newInstance stores both ids in the arguments bundle that
 * onActivityCreated later reads.
 */
package org.valnoria.ldstools.ux.htvt.tab

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home_and_visiting_teaching_tab.*

import me.eugeniomarletti.extras.bundle.BundleExtra

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.mobile.extras.SelfFragmentCompanion

class HomeAndVisitingTeachingTabFragment : LDSToolsFragment() {

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory has already been injected by init before first access; scoped to
     * this fragment.
     */
    internal val viewModel: HomeAndVisitingTeachingTabViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                viewModelFactory
            )[HomeAndVisitingTeachingTabViewModel::class.java]
    }

    /**
     * Stays 0 until onActivityCreated, and stays 0 when there are no arguments.
     */
    var individualId: Long = 0

    init {
        // Runs during construction, so every lateinit field is set before any lazy property or
        // lifecycle method reads it.
        Injector.get().inject(this)
    }

    /**
     * Each listener only forwards the tap to the view model, and navigation happens in the event
     * observers below.
     */
    private val adapter: HomeAndVisitingTeachingTabAdapter by lazy {
        HomeAndVisitingTeachingTabAdapter().apply {
            setOnAssignedTeacherClick { _, individualThumbnailImageView ->
                viewModel.assignedTeacherClicked(individualThumbnailImageView)
            }
            setOnCompanionClick { _, individualThumbnailImageView ->
                viewModel.companionClicked(individualThumbnailImageView)
            }
            setOnHtFamilyAssignmentClick { htFamilyAssignmentWithName ->
                viewModel.htFamilyAssignmentClicked(htFamilyAssignmentWithName)
            }
            setOnVtSisterAssignmentClick { _, individualThumbnailImageView ->
                viewModel.vtSisterAssignmentClicked(individualThumbnailImageView)
            }
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_home_and_visiting_teaching_tab

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is attached before the observers are registered, so items pushed by
        // homeTeachingData always have a list to land in.
        setupRecyclerView()
        setupViewModelObservers()

        individualId = arguments?.individualId ?: 0L

        viewModel.setArguments(
            arguments?.householdId,
            arguments?.individualId
        )
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupViewModelObservers() {
        // Null values are ignored, and each non-null value replaces the adapter's items.
        viewModel.homeTeachingData.observe(
            this,
            Observer { it?.apply { adapter.setItems(it) } })

        // The tapped thumbnail view is handed to showIndividual, and a null event does nothing.
        viewModel.assignedTeacherClickedEvent.observe(
            this,
            Observer { view ->
                view?.also {
                    internalIntents.showIndividual(activity, view)
                }
            })

        viewModel.companionClickedEvent.observe(
            this,
            Observer { view ->
                view?.also {
                    internalIntents.showIndividual(activity, view)
                }
            })

        viewModel.vtSisterAssignmentClickedEvent.observe(
            this,
            Observer { view ->
                view?.also {
                    internalIntents.showIndividual(activity, view)
                }
            })

        // Opens the household for the tapped assignment.
        viewModel.htFamilyAssignmentClickedEvent.observe(
            this,
            Observer { it?.apply { internalIntents.showHousehold(activity, it) } })
    }

    companion object : SelfFragmentCompanion<Companion>(
        HomeAndVisitingTeachingTabFragment::class
    ) {
        /**
         * These extensions are private, so only newInstance and onActivityCreated read or write
         * these bundle entries.
         */
        private var Bundle.householdId: Long by BundleExtra.Long()
        private var Bundle.individualId: Long by BundleExtra.Long()

        fun newInstance(
            context: Context,
            householdId: Long,
            individualId: Long
        ): HomeAndVisitingTeachingTabFragment =
            with(Fragment.instantiate(context, HomeAndVisitingTeachingTabFragment::class.java.name) as HomeAndVisitingTeachingTabFragment) {
                arguments =
                    Bundle().apply {
                        this.householdId = householdId
                        this.individualId = individualId
                    }
                this
            }
    }
}
