/*
 * Shows the current unit's high-level organizations in a vertical list and, on a tap, passes that
 * organization to showBirthdayOrganization. Dependencies are injected at construction.
 * onActivityCreated binds arguments, attaches the list and loads data, and every unit change loads
 * it again. Each load queries the manager on the common pool and hands the result to the adapter
 * on the UI context. The launched job is passed to addJob.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_recycler.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemView
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemAdapter
import pocketknife.PocketKnife
import javax.inject.Inject

/**
 * Shows birthdays for a unit, organized by the unit's organizations
 */
class BirthdayOrganizationFragment : LDSToolsFragment() {

    /**
     * Created on first access, so it relies on stringUtil already being injected by the init
     * block; its click callback forwards each tapped item to onOrganizationClick.
     */
    internal val adapter: OrganizationListItemAdapter by lazy {
        OrganizationListItemAdapter(stringUtil).apply {
            setOnOrganizationClickEvent { onOrganizationClick(it) }
        }
    }
    @Inject lateinit var orgListManager: OrganizationListItemViewManager
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var stringUtil: StringUtil

    override val layoutResourceId = R.layout.fragment_recycler


    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        PocketKnife.bindArguments(this)

        setupRecyclerView()

        loadData()

    }

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)
        loadData()
    }

    /**
     * The unit id is read inside the background block at query time, so a reload after a unit
     * change fetches the new unit's organizations, and setItems then runs back on the UI context.
     */
    private fun loadData() {
        addJob(launch(cc.ui) {
            adapter.setItems(run(coroutineContext + cc.commonPool) {
                orgListManager.findAllHighLevelOrganizationsByUnit(prefs.currentUnitId)
            })
        })
    }


    private fun setupRecyclerView() {
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Catches the click event from the adapter and handles it
     */
    internal fun onOrganizationClick(orgListItemView: OrganizationListItemView) {
        val orgTypeId = orgListItemView.orgTypeId
        val orgTypeInstance = orgListItemView.orgTypeInstance
        internalIntents.showBirthdayOrganization(activity, orgTypeId, orgTypeInstance)
    }

    companion object {

        @JvmStatic
        fun newInstance(): BirthdayOrganizationFragment {
            return BirthdayOrganizationFragment()
        }
    }

}
