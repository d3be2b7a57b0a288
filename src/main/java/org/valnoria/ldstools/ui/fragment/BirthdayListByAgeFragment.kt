/*
 * Shows the current unit's members in a list grouped by age, with a sticky header row before each
 * age group and an options menu offering share and map actions over the listed items. The fragment
 * is created through newInstance, which puts the organization type arguments into its bundle;
 * onActivityCreated binds those arguments back into fields, attaches the adapter and starts
 * loadData. loadData looks up the unit and builds the rows on the common pool, then hands them to
 * onLoadFinished on the UI context. The menu handlers pass the adapter's actionable items to the
 * shared menu utility.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.brandongogetap.stickyheaders.StickyLayoutManager
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.BirthdayListItem
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.BirthdayListByAgeAdapter
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import pocketknife.BindArgument
import pocketknife.PocketKnife
import javax.inject.Inject

class BirthdayListByAgeFragment: BaseReportsFragment() {

    @Inject lateinit var birthdayListViewManager: BirthdayListViewManager
    @Inject lateinit var organizationMembersViewManager: OrganizationMembersViewManager
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var stringUtil: StringUtil
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil
    @Inject lateinit var unitManager: LdsUnitManager

    /**
     * A value of 0 or less makes loadData list the whole unit's birthdays instead of one
     * organization's members.
     */
    @BindArgument var orgTypeId: Long = 0
    @BindArgument var orgTypeInstance: Int = 0

    /**
     * Created on first use, after injection has set dateUtil, stringUtil and internalIntents; a
     * click on an individual opens that person's screen.
     */
    private val adapter: BirthdayListByAgeAdapter by lazy { BirthdayListByAgeAdapter(dateUtil, stringUtil).apply { onIndividualClick = { internalIntents.showIndividual(activity, it) } } }

    /**
     * Injection runs in the constructor so every injected field is set before any lifecycle
     * callback reads it.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadData, which reads orgTypeId and orgTypeInstance; a missing argument
        // throws here.
        PocketKnife.bindArguments(this)
        setHasOptionsMenu(true)
        setupRecyclerView()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the share and map actions are made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return actionableListItemsMenuUtil.optionsItemSelected(
                context = context,
                menuItem = item,
                listSource = ActionableListItemsMenuUtil.ListSource.BIRTHDAY_LIST,
                actionableItems = adapter.actionableItems)
                || super.onOptionsItemSelected(item)
    }


    private fun loadData() {
        // Starts on the UI context, so the two run blocks below do their work on the common pool
        // and onLoadFinished runs back on the UI context.
        val job = launch(cc.ui) {
            val unit = run(coroutineContext + cc.commonPool) { unitManager.findByRowId(prefs.currentUnitId) }

            val listItems = run(coroutineContext + cc.commonPool) {

                // Holds the header id of the last item added, so a header row is inserted only
                // when the id changes from one item to the next. Items with the same id therefore
                // share a single header only if they arrive next to each other.
                var prevHeaderValue: Long? = null

                fun addToList(item: BirthdayListItem, list: MutableList<ListItemWithHeader<out BirthdayListItem, String?>>) {
                    val headerValue = getHeaderId(item)
                    if (prevHeaderValue != headerValue) {
                        val headerText = getHeaderText(item)
                        prevHeaderValue = headerValue
                        headerText
                                ?.let { list.add(ListItemWithHeader(null, it, viewType = 2)) }
                    }

                    // The item row goes after any header that was just added, so each header sits
                    // directly above the first item of its group.
                    list.add(ListItemWithHeader(item))
                }

                if (unit != null) {
                    // With an organization type set, only members of that organization and
                    // instance are listed; otherwise all birthdays in the unit, ordered by age.
                    if (orgTypeId > 0) {
                        organizationMembersViewManager.findAllAgeByUnitIdAndOrgTypeId(
                                unit = unit,
                                orgTypeId = orgTypeId,
                                orgTypeInstance = orgTypeInstance)
                                .fold(mutableListOf<ListItemWithHeader<out BirthdayListItem, String?>>(), { list, item ->
                                    addToList(item as BirthdayListItem, list)
                                    list
                                })
                    } else {
                        birthdayListViewManager
                                .findAllByUnitIdByAge(unit)
                                .fold(mutableListOf<ListItemWithHeader<out BirthdayListItem, String?>>(), { list, item ->
                                    addToList(item as BirthdayListItem, list)
                                    list
                                })
                    }
                } else {
                    // With no current unit the list is empty, so onLoadFinished shows the empty
                    // text.
                    listOf<ListItemWithHeader<out BirthdayListItem, String?>>()
                }
            }

            // A null unit counts as not a stake unit.
            onLoadFinished(listItems, unit?.isStakeUnit ?: false)
        }
        // Registers the job with the base fragment.
        addJob(job)
    }

    // Infants, each age 1-17, 18-30 and 31+ get their own header
    private fun getHeaderId(item: BirthdayListItem): Long {
        // Worked cases: age 0 gives 0, age 5 gives 5, age 25 gives 19 and age 40 gives 31. Ids 0
        // and 1 to 17 match the age, and 19 stands for the 18 to 30 group.
        val age = dateUtil.calculateAge(item.birthdayListItemBirthDate)
        return when {
            age == 0 -> 0
            age < 1 || age > 17 -> if (age < 18 || age > 30) 31 else 19
            else -> age.toLong()
        }
    }

    private fun getHeaderText(item: BirthdayListItem): String {
        // Uses the same branches as getHeaderId, so each header id always maps to the same header
        // text.
        val age = dateUtil.calculateAge(item.birthdayListItemBirthDate)
        return when {
            age == 0 -> getString(R.string.age_infant)
            age < 1 || age > 17 -> if (age < 18 || age > 30) getString(R.string.age_31_older) else getString(R.string.age_18_30)
            else -> getString(R.string.age_x, age)
        }
    }

    private fun onLoadFinished(list: List<ListItemWithHeader<out BirthdayListItem, String?>>, stakeView: Boolean) {
        // The empty text is shown only when there are no rows at all, header rows included.
        emptyText.setVisible(list.isEmpty())
        adapter.setStakeView(stakeView)
        adapter.setItems(list)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        // The sticky layout manager takes the adapter as well, which it uses to find the header
        // rows to pin.
        recyclerView.layoutManager = StickyLayoutManager(context, adapter)
    }




    companion object {

        @JvmStatic
        fun newInstance(orgTypeId: Long, orgTypeInstance: Int): BirthdayListByAgeFragment {
            return BirthdayListByAgeFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ORG_TYPE_ID, orgTypeId)
                    putInt(ARG_ORG_TYPE_INSTANCE, orgTypeInstance)
                }
            }
        }

        /**
         * These keys must match the literal keys read in the fragment's bundle adapter.
         */
        private const val ARG_ORG_TYPE_ID = "ARG_ORG_TYPE_ID"
        private const val ARG_ORG_TYPE_INSTANCE = "ARG_ORG_TYPE_INSTANCE"
    }
}
