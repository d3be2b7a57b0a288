/*
 * Shows the current unit's birthdays in date order under sticky headers, with one header per
 * calendar day. When the activity is created, the fragment binds its org-type arguments, restores
 * the saved scroll flag, attaches the adapter and the sticky layout manager, and then calls
 * loadData. loadData finds the unit and fetches the list in run blocks, then passes the result to
 * onLoadFinished. A positive orgTypeId reads the list from the organization members manager; any
 * other value reads it from the birthday list manager. The options menu adds a go-to-today item,
 * and its share and map actions use the adapter's actionable items.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.brandongogetap.stickyheaders.StickyLayoutManager
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.BirthdayListItem
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.BirthdayListByDateAdapter
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import pocketknife.BindArgument
import pocketknife.PocketKnife
import pocketknife.SaveState
import javax.inject.Inject

class BirthdayListByDateFragment : BaseReportsFragment() {

    @Inject
    lateinit var unitManager: LdsUnitManager
    @Inject
    lateinit var birthdayListViewManager: BirthdayListViewManager
    @Inject
    lateinit var organizationMembersViewManager: OrganizationMembersViewManager
    @Inject
    lateinit var dateUtil: DateUtil
    @Inject
    lateinit var stringUtil: StringUtil
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    @BindArgument
    var orgTypeId: Long = 0
    @BindArgument
    var orgTypeInstance: Int = 0
    @SaveState
    var goToTodayAfterLoading: Boolean = true

    private val adapter by lazy { BirthdayListByDateAdapter(dateUtil, stringUtil)
            .apply { setOnIndividualClick { internalIntents.showIndividual(activity, it) } } }
    private val layoutManager by lazy { StickyLayoutManager(context, adapter) }

    /**
     * Injection runs in the constructor, so every injected field is set before any lifecycle
     * callback runs and before the lazy adapter first reads dateUtil and stringUtil.
     */
    init {
        Injector.get().inject(this)
    }

    companion object {

        private const val ARG_ORG_TYPE_ID = "ARG_ORG_TYPE_ID"
        private const val ARG_ORG_TYPE_INSTANCE = "ARG_ORG_TYPE_INSTANCE"

        @JvmStatic
        fun newInstance(orgTypeId: Long, orgTypeInstance: Int): BirthdayListByDateFragment {
            val fragment = BirthdayListByDateFragment()
            val args = Bundle()
            args.putLong(ARG_ORG_TYPE_ID, orgTypeId)
            args.putInt(ARG_ORG_TYPE_INSTANCE, orgTypeInstance)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are bound before loadData reads orgTypeId, and state is restored before
        // onLoadFinished checks goToTodayAfterLoading.
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        setHasOptionsMenu(true)

        setupExplanationHeader()
        setupRecyclerView()

        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(this, outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.birthday_month_menu, menu)
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Of the actionable menu actions, only share and map are made visible here.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_go_to_today -> {
                goToToday()
                true
            }
            else -> {
                // Any item other than go-to-today goes first to the menu util with the adapter's
                // current items, and only falls back to super if the util does not handle it.
                val handled = actionableListItemsMenuUtil.optionsItemSelected(context, item, ActionableListItemsMenuUtil.ListSource.BIRTHDAY_LIST, actionableItemList)
                        || super.onOptionsItemSelected(item)
                handled
            }
        }
    }

    /**
     * This reads the adapter on every access, so the menu always acts on the most recently loaded
     * list, which may be null.
     */
    private val actionableItemList: List<ActionableItem>?
        get() = adapter.actionableItems

    private fun setupExplanationHeader() {
        setExplanationHeaderText(R.string.age_shown_explanation)
    }

    private fun loadData() {
        addJob(launch(cc.ui) {
            val unit = run(coroutineContext + cc.commonPool) { unitManager.findByRowId(prefs.currentUnitId) }

            val list = run(coroutineContext + cc.commonPool) {
                // With no unit found for the saved unit id, the list is empty, so onLoadFinished
                // shows the empty text.
                if (unit != null) {
                    if (orgTypeId > 0) {
                        organizationMembersViewManager.findAllMonthByUnitIdAndOrgTypeId(unit, orgTypeId, orgTypeInstance)
                                .addHeaders(
                                        getHeaderId = { getHeaderId(it) },
                                        getHeaderText = { getHeaderText(it) }
                                )
                    } else {
                        birthdayListViewManager.findAllByUnitIdByMonth(unit)
                                .addHeaders(
                                        getHeaderId = { getHeaderId(it) },
                                        getHeaderText = { getHeaderText(it) }
                                )
                    }
                } else {
                    emptyList<ListItemWithHeader<BirthdayListItem, String>>()
                }
            }

            onLoadFinished(list, unit?.isStakeUnit ?: false)
        })
    }

    // Day of year with the year fixed, so equal birthdays share one header whatever the birth year
    private fun getHeaderId(item: BirthdayListItem): Long {
        // Year 0 is a leap year, so 29 February keeps its own day and 1 March is always day 61; an
        // item with no birth date gets -1, which puts all such items under one shared header.
        return item.birthdayListItemBirthDate?.withYear(0)?.dayOfYear?.toLong() ?: -1L
    }

    private fun getHeaderText(item: BirthdayListItem): String? {
        return dateUtil.formatBirthdayText(resources, item.birthdayListItemBirthDate, true, true)
    }

    private fun onLoadFinished(list: List<ListItemWithHeader<out BirthdayListItem, String>>, stakeView: Boolean) {
        emptyText.setVisible(list.isEmpty())

        // stakeView is set before setItems, so rows bound by setItems see the right mode.
        adapter.stakeView = stakeView
        adapter.setItems(list)

        // The flag is true on first creation and is saved as false after the first load, so a
        // restored fragment keeps its place instead of jumping to today again.
        if (goToTodayAfterLoading) {
            goToToday()
            goToTodayAfterLoading = false
        }
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
    }

    private fun goToToday() {
        val to = adapter.findTodayPosition()
        // The scroll in progress is stopped first so it cannot carry on past the jump, and an
        // offset of 0 puts today's position at the top.
        recyclerView.stopScroll()
        layoutManager.scrollToPositionWithOffset(to, 0)
    }
}
