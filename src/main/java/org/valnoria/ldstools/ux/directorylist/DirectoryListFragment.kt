/*
 * Shows a directory list that can be filtered and sorted, in a RecyclerView with sticky headers
 * and a fast-scroll bar, and lets DirectoryListViewModel make every decision about it. Fields are
 * injected as soon as the fragment is constructed. onActivityCreated then wires the filter bar,
 * the list and the observers, and on a first start it seeds the view model with an empty filter,
 * the current unit and the saved sort order. Filter text, sort choices, focus changes and adapter
 * clicks flow into the view model. It pushes back list data and one-off events for pinning the app
 * bar, clearing, navigating and opening bottom sheets.
 */
package org.valnoria.ldstools.ux.directorylist

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText

import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.devbrackets.android.recyclerext.widget.FastScroll

import javax.inject.Inject

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.DirectoryItem
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.DirectoryListPref
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.sync.SyncUtil
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.widget.input.ListFilterEditText

import pocketknife.PocketKnife

class DirectoryListFragment : LDSToolsFragment() {

    companion object {

        /**
         * When the app bar is not pinned, these flags make the filter bar scroll away with the
         * list, come back on any downward scroll, and snap to fully shown or fully hidden.
         */
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

        @JvmStatic
        fun newInstance() = DirectoryListFragment()

    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var stringUtil: StringUtil
    @Inject lateinit var syncUtil: SyncUtil

    /**
     * This is lazy so it is first built after init has injected viewModelFactory. It is scoped to
     * this fragment, so a configuration change gets the same instance back.
     */
    internal val viewModel: DirectoryListViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(DirectoryListViewModel::class.java) }

    /**
     * The callbacks are passed in this order: household click, individual click, individual long
     * click, household long click. For an individual click only the view is forwarded and the
     * first argument is dropped.
     */
    private val adapter by lazy {
        DirectoryListAdapter(
                {
                    viewModel.householdClicked(it)
                },
                { _, view ->
                    viewModel.individualClicked(view)
                },
                {
                    viewModel.individualLongClicked(it)
                },
                {
                    viewModel.householdLongClicked(it)
                },
                stringUtil
        )
    }

    init {
        // Injecting in init sets every @Inject field before any lifecycle callback runs or any
        // lazy property is read.
        Injector.get().inject(this)
    }

    // ************************
    // * Initialization
    // ************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        PocketKnife.bindArguments(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While a sync is running this returns before any setup, so this call attaches no filter
        // wiring, adapter or observers.
        if (syncUtil.isSyncActive) return

        setupFilter()
        setupRecyclerView()
        setupViewModelObservers()

        // This runs only on a fresh start. After recreation the retained view model still holds
        // its arguments, so the filter and sort are not reset.
        if (savedInstanceState == null) {
            viewModel.setArguments("", prefs.currentUnitId, prefs.directoryListPref)
        }
    }

    private fun setupViewModelObservers() {
        // Each observer is removed before it is re-added. This stops repeated onActivityCreated
        // calls on the same owner from stacking observers that would handle every emission twice.
        viewModel.directoryListLiveData.removeObservers(this)
        viewModel.directoryListLiveData.observe(this, Observer {
            it?.let {
                adapter.setItems(it)
            }
        })

        viewModel.pinAppBarLiveEvent.removeObservers(this)
        viewModel.pinAppBarLiveEvent.observe(this, Observer {
            it?.let {
                updateAppBarProperties(it)
            }
        })

        viewModel.clearDirectoryListLiveEvent.removeObservers(this)
        viewModel.clearDirectoryListLiveEvent.observe(this, Observer {
            // The payload of this event is ignored, and the list is always emptied.
            adapter.setItems(listOf())
        })

        viewModel.clearFilterLiveEvent.removeObservers(this)
        viewModel.clearFilterLiveEvent.observe(this, Observer {
            clearFilter()
        })

        viewModel.showIndividualLiveEvent.removeObservers(this)
        viewModel.showIndividualLiveEvent.observe(this, Observer {
            it?.let {
                showIndividual(it)
            }
        })

        viewModel.showHouseholdLiveEvent.removeObservers(this)
        viewModel.showHouseholdLiveEvent.observe(this, Observer {
            it?.let {
                showHousehold(it)
            }
        })

        viewModel.showHouseholdBottomSheetLiveEvent.removeObservers(this)
        viewModel.showHouseholdBottomSheetLiveEvent.observe(this, Observer {
            it?.let {
                showBottomSheet(it, true)
            }
        })

        viewModel.showIndividualBottomSheetLiveEvent.removeObservers(this)
        viewModel.showIndividualBottomSheetLiveEvent.observe(this, Observer {
            it?.let {
                showBottomSheet(it, false)
            }
        })
    }

    private fun setupFilter() {
        val filterEditText = view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).filterEditText

        // The hint is set at once only when the field is laid out with no layout pending.
        // Otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(filterEditText) && !filterEditText.isLayoutRequested) {
            filterEditText.setHint(R.string.menu_search_directory)
        }
        else {
            // One-shot: set the hint after the first layout pass
            filterEditText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(layoutView: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself before setting the hint, so it runs only once.
                    layoutView.removeOnLayoutChangeListener(this)
                    (layoutView as EditText).setHint(R.string.menu_search_directory)
                }
            })
        }

        view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).setOnMenuClickListener {
            onFilterMenuButtonClicked(it)
        }

        // Every text change, including a clear, re-sends the full arguments: the text (null
        // becomes an empty string), the current unit id and the stored sort pref.
        view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).textWatcherLiveData.observe(this, Observer {
            viewModel.setArguments(it?.toString() ?: "", prefs.currentUnitId, prefs.directoryListPref)
        })

        view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).setOnFocusChangeListener { _, hasFocus ->
            viewModel.searchFocusChanged(hasFocus)
        }
    }

    private fun onFilterMenuButtonClicked(anchorView: View) {
        val popupMenu = PopupMenu(anchorView.context, anchorView)
        popupMenu.menuInflater.inflate(R.menu.directory_menu, popupMenu.menu)
        // This checks the entry for the saved sort order. findItem assumes every pref's menuId
        // exists in directory_menu.
        popupMenu.menu.findItem(prefs.directoryListPref.menuId).isChecked = true
        popupMenu.setOnMenuItemClickListener {
            it.isChecked = true
            // The clicked item id is mapped back to a DirectoryListPref, and the view model
            // decides what to do with it. Returning true consumes the click.
            viewModel.sortOrderClicked(DirectoryListPref.findByMenuId(it.itemId))
            true
        }

        popupMenu.show()
    }

    private fun updateAppBarProperties(state: Boolean) {
        // When state is true the bar is pinned: flags become 0 and the filter bar stays in place.
        // When it is false, the bar gets APP_BAR_LAYOUT_FLAGS.
        val flags = if (state) 0 else APP_BAR_LAYOUT_FLAGS

        val params = view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).layoutParams as AppBarLayout.LayoutParams
        // The params are reassigned only when the flags actually change, which avoids needless
        // relayout requests.
        if (params.scrollFlags != flags) {
            params.scrollFlags = flags
            view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).layoutParams = params
        }
    }


    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The adapter is also handed to the layout manager, which uses it to know which items are
        // sticky headers.
        val stickyLayoutManager = StickyLayoutManager(context, adapter)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = stickyLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view).requestFocus()

        setupQuickScroll()
    }

    private fun setupQuickScroll() {
        // The built-in scrollbar is turned off because FastScroll takes its place. Allowing track
        // clicks lets a tap on the track jump the list.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).isVerticalScrollBarEnabled = false
        view!!.findViewById<FastScroll>(R.id.fast_scroll).visibility = View.VISIBLE
        view!!.findViewById<FastScroll>(R.id.fast_scroll).trackClicksAllowed = true
        view!!.findViewById<FastScroll>(R.id.fast_scroll).attach(view!!.findViewById(R.id.recycler_view))
    }

    // ************************
    // * Events
    // ************************

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)

        // On a unit change the app bar is expanded, the list jumps to the top and the filter text
        // is cleared, so the new unit starts unfiltered.
        view!!.findViewById<AppBarLayout>(R.id.listFilterEditTextContainer).setExpanded(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).setText("")
    }

    // ************************
    // * View Manipulation
    // ************************

    override val layoutResourceId: Int
        get() = R.layout.fragment_recycler_view_with_filter

    private fun clearFilter() {
        // Emptiness is read before clearing, because afterwards both cases would look the same.
        val emptyFlag = view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).text.toString().isEmpty()
        view!!.findViewById<ListFilterEditText>(R.id.listFilterEditText).filterEditText.text.clear()
        // Clearing existing text already triggers the text watcher, but an already empty filter needs a manual call.
        if (emptyFlag) {
            viewModel.setArguments("", prefs.currentUnitId, prefs.directoryListPref)
        }
    }

    // ************************
    // * Activity Intents
    // ************************

    private fun showIndividual(viewCallback: IndividualThumbnailImageView) {
        internalIntents.showIndividual(activity, viewCallback)
    }

    private fun showHousehold(householdId: Long) {
        internalIntents.showHousehold(activity, householdId)
    }

    private fun showBottomSheet(item: DirectoryItem, isHousehold: Boolean): Boolean {
        // The item id, the household flag and a "Directory" label are passed on. The Boolean
        // result is returned, but the observer that calls this ignores it.
        return internalIntents.showContactInfoBottomSheet(fragmentManager, item.directoryItemId, isHousehold, "Directory")
    }

}
