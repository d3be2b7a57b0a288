/*
 * Shows one organization's households and individuals in a RecyclerView, driven by a view model.
 * Dependencies are injected when the fragment is constructed. In onActivityCreated the fragment
 * wires the adapter, subscribes to the view model's streams and passes in the organization id from
 * its arguments. Adapter clicks go to the view model, which answers with one-off events that the
 * fragment turns into navigation through internalIntents. The options menu offers share and map
 * actions over the view model's actionable items.
 */
package org.valnoria.ldstools.ux.htvt.householdlist

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_recycler_no_top_padding.*
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Long
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.ext.setVisible

class HtvtHouseholdListFragment : LDSToolsFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so that the factory injected in init is already set on first access; the view model is
     * scoped to this fragment.
     */
    private val viewModel: HtvtHouseholdListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HtvtHouseholdListViewModel::class.java]
    }

    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    /**
     * Clicks are forwarded to the view model instead of navigating directly, so screen changes
     * happen only through the observed events below.
     */
    val adapter by lazy {
        HtvtHouseholdListAdapter().also {
            it.onVisitingTeachingClick = { individual -> viewModel.individualClicked(individual) }
            it.onHomeTeachingHouseholdClick = { household -> viewModel.householdClicked(household) }
        }
    }

    /**
     * Injection in the constructor means every lateinit field is assigned before any lifecycle
     * callback can read it.
     */
    init {
        Injector.get().inject(this)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_recycler_no_top_padding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        setHasOptionsMenu(true)
        setupRecyclerView()
        setupViewModelObservers()

        // If the arguments bundle is missing, the organization id falls back to 0.
        viewModel.arguments = arguments?.organizationId ?: 0L
    }

    override fun onResume() {
        super.onResume()

        // Sets the id again each time the fragment returns to the foreground.
        viewModel.arguments = arguments?.organizationId ?: 0L
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        actionableListItemsMenuUtil.prepareOptionsMenu(
            menu,
            VisibleActions.SHARE, VisibleActions.MAP
        )

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The menu util handles the item first; only when it returns false does the default handling
     * run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        actionableListItemsMenuUtil.optionsItemSelected(
            context,
            item,
            ActionableListItemsMenuUtil.ListSource.HTVT_HOUSEHOLD_LIST,
            viewModel.actionableItemsList
        ) || super.onOptionsItemSelected(item)


    private fun setupViewModelObservers() {
        // Removing this fragment's earlier observers first means a repeated onActivityCreated does
        // not register a second observer that would apply each update twice.
        viewModel.liveData.removeObservers(this)
        viewModel.liveData.observe(this, Observer {
            // Null emissions are ignored, so the adapter keeps its previous items.
            it?.let {
                adapter.setItems(it)
                // The empty message is visible only when the list has zero entries, and is hidden
                // again once items arrive.
                empty_text.setVisible(it.isEmpty())
            }
        })

        viewModel.showIndividualLiveEvent.removeObservers(this)
        viewModel.showIndividualLiveEvent.observe(this, Observer {
            it?.let {
                internalIntents.showIndividual(activity, it)
            }
        })

        viewModel.showHouseholdLiveEvent.removeObservers(this)
        viewModel.showHouseholdLiveEvent.observe(this, Observer {
            it?.let {
                internalIntents.showHousehold(activity, it)
            }
        })
    }


    private fun setupRecyclerView() {
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
        empty_text.setText(R.string.list_is_empty)
    }

    /**
     * newInstance stores organizationId in the arguments bundle; onActivityCreated and onResume
     * read it back from there.
     */
    companion object : SelfFragmentCompanion<HtvtHouseholdListFragment.Companion>(HtvtHouseholdListFragment::class) {
        fun newInstance(context: Context, organizationId: Long): HtvtHouseholdListFragment =
            (Fragment.instantiate(context, HtvtHouseholdListFragment::class.java.name) as HtvtHouseholdListFragment).apply {
                arguments = Bundle().apply {
                    this.organizationId = organizationId
                }
            }

        /**
         * The Long extra lives in the fragment's arguments Bundle, and this property is its only
         * reader and writer.
         */
        private var Bundle.organizationId by BundleExtra.Long()
    }
}
