/*
 * Lets the user edit a custom list of individuals, or create one, and save it locally before
 * starting a background sync. onActivityCreated loads the list named by the fragment's id
 * argument, or starts a new CustomList when the lookup yields null. It fills the RecyclerView
 * adapter from the database or from saved instance state. Adding, removing and dragging items mark
 * dirtyList, which the back, close and save paths read along with the name field to decide whether
 * to warn before leaving. Saving runs inside a transaction that rewrites every item row in adapter
 * order.
 */
package org.valnoria.ldstools.ui.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Boolean
import me.eugeniomarletti.extras.bundle.base.Long
import me.eugeniomarletti.extras.bundle.base.Serializable

import org.apache.commons.lang3.StringUtils
import com.devbrackets.android.recyclerext.adapter.helper.SimpleElevationItemTouchHelperCallback
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.customlist.CustomList
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.customlistitem.CustomListItem
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.ui.activity.LDSToolsActivity
import org.valnoria.ldstools.ui.adapter.CustomListEditItemAdapter
import org.valnoria.ldstools.ui.adapter.IndividualAutoCompleteAdapter
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.util.LdsUiUtil

import timber.log.Timber

class CustomListEditFragment : LDSToolsFragment() {

    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var uiUtil: LdsUiUtil

    @Inject
    lateinit var individualManager: IndividualManager

    @Inject
    lateinit var customListManager: CustomListManager

    @Inject
    lateinit var customListItemManager: CustomListItemManager

    @Inject
    lateinit var customListItemViewManager: CustomListItemViewManager

    @Inject
    lateinit var customListServices: LDSCustomListSync

    /**
     * Stays null until onActivityCreated, which always assigns either the loaded list or a fresh
     * CustomList.
     */
    private var customList: CustomList? = null

    /**
     * Set to true by adding, removing or reordering items, and carried across state saves.
     * infoHasChanged reads it only for lists that already exist.
     */
    private var dirtyList: Boolean = false

    private var individualAutoCompleteAdapter: IndividualAutoCompleteAdapter? = null

    /**
     * Built on first access, which happens in onActivityCreated once the activity is attached. A
     * delete click on a row goes through removeItem so that the list is also marked dirty.
     */
    private val listAdapter by lazy {
        val adapter = CustomListEditItemAdapter(activity)
        adapter.setOnDeleteItemClickListener { removeItem(it) }

        adapter
    }

    /**
     * These Bundle extension properties are only in scope inside with(SaveStateOptions), which is
     * how the save and restore code reaches them.
     */
    object SaveStateOptions {
        var Bundle.customListViewItems by BundleExtra.Serializable<ArrayList<CustomListItemView>>()
        var Bundle.dirtyList by BundleExtra.Boolean()
    }

    companion object : SelfFragmentCompanion<CustomListEditFragment.Companion>(CustomListEditFragment::class) {

        /**
         * Private, so newInstance is the only place that writes the id argument.
         */
        private var Bundle.customListId by BundleExtra.Long()

        fun newInstance(context: Context, customListId: Long): CustomListEditFragment {
            val fragment = Fragment.instantiate(context, CustomListEditFragment::class.java.name) as CustomListEditFragment
            fragment.arguments = Bundle().apply { this.customListId = customListId }
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_custom_list_edit
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        var list: List<CustomListItemView>? = null

        var editTextView: View?
        val customListId = arguments?.customListId ?: -1L

        customList = customListManager.findByRowId(customListId)

        if (customList != null) {
            // For an existing list, the name is prefilled and focus goes to the individual lookup
            // field. A new list focuses its empty name field instead.
            list = customListItemViewManager.findAllByListId(customListId)
            (view!!.findViewById<View>(R.id.customListNameEditText) as EditText).setText(customList?.name)

            editTextView = view!!.findViewById(R.id.individualLookupAutoCompleteTextView)
        } else {
            editTextView = setupNewCustomList()
        }

        // Restored state replaces the rows loaded from the database, so unsaved additions,
        // removals and reordering survive recreation. A missing dirty flag counts as false.
        if (savedInstanceState != null) {
            with(SaveStateOptions) {
                this@CustomListEditFragment.dirtyList = savedInstanceState.dirtyList ?: false
                list = savedInstanceState.customListViewItems
            }
        }

        setupRecyclerView()
        setupAddIndividualAutoComplete()

        // The root view must hold focus for its key listener to receive the back key. Only
        // ACTION_UP is consumed, so a single press calls goBack once.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

        //Request focus on the initial input field if not restoring
        if (editTextView != null && savedInstanceState == null) {
            uiUtil.requestFocusByTouch(editTextView)
        }

        (view!!.findViewById<View>(R.id.individualLookupAutoCompleteTextView) as AutoCompleteTextView).onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ -> onIndividualListItemClick(i) }

        // The adapter is filled after the RecyclerView is wired to it, so the rows display at
        // once. A null list falls back to an empty list.
        listAdapter.set(list ?: emptyList())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(SaveStateOptions) {
            outState.dirtyList = this@CustomListEditFragment.dirtyList
            // The adapter's current list is stored as-is, so the restore step above gets the
            // on-screen order and contents.
            outState.customListViewItems = listAdapter.itemList as ArrayList<CustomListItemView>
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)

        //Update the toolbar to indicate that we are editing, and not navigating back
        val activity = activity
        // The navigation icon becomes a close icon, and its click arrives as android.R.id.home
        // below.
        if (activity is LDSToolsActivity) {
            activity.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_save -> {
                saveAndClose()
                return true
            }
            // The toolbar close button follows the same discard check as the hardware back key in
            // goBack.
            android.R.id.home -> {
                if (infoHasChanged()) {
                    showWarningDialog()
                } else {
                    activity?.finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun goBack() {
        if (infoHasChanged()) {
            showWarningDialog()
        } else {
            activity?.finish()
        }
    }

    /**
     * Choosing OK finishes the activity without saving anything. Cancel only dismisses the dialog,
     * so editing continues.
     */
    private fun showWarningDialog() {
        context?.let {
            MaterialDialog.Builder(it)
                .content(R.string.discard_or_keep_editing)
                .positiveText(R.string.ok)
                .onPositive { _, _ ->
                    activity?.finish()
                }
                .negativeText(R.string.cancel)
                .show()
        }
    }

    private fun saveAndClose() {

        val name = (view!!.findViewById<View>(R.id.customListNameEditText) as EditText).text.toString()
        // A blank name, including one made only of whitespace, stops the save and shows a dialog.
        // Nothing is written in that case.
        if (name.isBlank()) {
            context?.let {
                MaterialDialog.Builder(it)
                    .content(R.string.custom_list_error_name_req)
                    .contentColorRes(R.color.default_text)
                    .positiveText(R.string.ok)
                    .show()
            }
            return
        }

        customList?.let { saveCustomList(it, name) }
    }

    /**
     * A new list counts as unchanged only when its name field is empty and it has no items. An
     * existing list counts as unchanged only when dirtyList is false and the field still equals
     * the stored name. For example, an existing list named "Home" with one item removed returns
     * true, because removeItem set dirtyList.
     */
    private fun infoHasChanged(): Boolean {
        customList?.let { cl ->
            if (cl.isNewRecord) {
                // isNotEmpty treats a name of only spaces as a change. For new lists the item
                // count is checked in place of dirtyList.
                if (!StringUtils.isNotEmpty((view!!.findViewById<View>(R.id.customListNameEditText) as EditText).text) && listAdapter.itemList.isEmpty()) {
                    return false
                }
            } else if (!dirtyList && StringUtils.equals(cl.name, (view!!.findViewById<View>(R.id.customListNameEditText) as EditText).text.toString())) {
                return false
            }
        }

        return true
    }

    /**
     * Sets up a vertical linear layout with dividers that follow its orientation, then attaches
     * drag support.
     */
    private fun setupRecyclerView() {
        val context: Context? = activity

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter

        val dividerItemDecoration = DividerItemDecoration(view!!.findViewById<RecyclerView>(R.id.recyclerView).context, layoutManager.orientation)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)

        setupRecyclerTouchHelper()
    }

    private fun setupRecyclerTouchHelper() {
        //Sets up and attaches the ItemTouchHelper to handle the drag and drop reordering (swiping is disabled)
        val touchHelper = ItemTouchHelper(object : SimpleElevationItemTouchHelperCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0, resources.getDimensionPixelSize(R.dimen.drag_elevation_increase).toFloat()) {

            // Each step of a drag moves the item in the adapter and marks the list dirty.
            // Returning true tells ItemTouchHelper the move was applied.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                listAdapter.move(viewHolder.adapterPosition, target.adapterPosition)
                dirtyList = true
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // Do nothing; items are deleted through the delete click instead of swiping
            }
        })
        touchHelper.attachToRecyclerView(view!!.findViewById(R.id.recyclerView))
    }

    /**
     * Returns the name field so that onActivityCreated can focus it for a brand new list.
     */
    private fun setupNewCustomList(): EditText {
        customList = CustomList()

        return view!!.findViewById(R.id.customListNameEditText)
    }

    private fun setupAddIndividualAutoComplete() {
        individualAutoCompleteAdapter = IndividualAutoCompleteAdapter(activity)
        (view!!.findViewById<View>(R.id.individualLookupAutoCompleteTextView) as AutoCompleteTextView).setAdapter(individualAutoCompleteAdapter)
    }

    /**
     * The index refers to the autocomplete adapter's filtered rows. The text is cleared even when
     * no item is found, so the field is ready for the next search.
     */
    private fun onIndividualListItemClick(i: Int) {
        val directoryItem = individualAutoCompleteAdapter?.getItem(i)
        if (directoryItem != null) {
            addIndividualToList(individualManager.findByRowId(directoryItem.directoryItemId))
        }

        (view!!.findViewById<View>(R.id.individualLookupAutoCompleteTextView) as AutoCompleteTextView).setText("")
    }

    @SuppressLint("CheckResult")
    private fun saveCustomList(customList: CustomList, name: String) {
        // New lists get the next list order number. Existing lists first have all their item rows
        // deleted, and those rows are then rewritten from the adapter.
        customListManager.beginTransaction()

        customList.name = name

        if (customList.isNewRecord) {
            customList.listOrder = customListManager.findNextListOrderNumber()
        } else {
            customListItemManager.deleteAllByCustomListId(customList.id)
        }

        // Each row's listItemOrder is its adapter index. For example, after dragging C to the top
        // of [A, B, C], the rows are saved as C=0, A=1, B=2.
        if (customListManager.save(customList)) {
            val listItems = listAdapter.itemList
                .mapIndexed { index, customListItemView ->
                    CustomListItem().apply {
                        this.customListId = customList.id
                        ldsIndividualId = customListItemView.ldsIndividualId
                        listItemOrder = index
                    }
                }
            listItems.forEach { customListItemManager.save(it) }

            // The transaction is committed before the background sync starts and before the
            // activity finishes.
            customListManager.endTransaction(true)

            //Sync the list with the server in the background
            customListServices.syncInBackground()

            // The application context is used because the activity finishes right after, and the
            // toast must outlive it.
            Toast.makeText(application, R.string.custom_list_saved, Toast.LENGTH_SHORT).show()

            activity?.finish()
        } else {
            Timber.e("Failed to save custom list... ROLLBACK!")
            // Passing false rolls back the transaction, including any item deletions made above
            // for an existing list.
            customListManager.endTransaction(false)
        }
    }

    /**
     * This is the target of the adapter's delete click listener set up in listAdapter.
     */
    internal fun removeItem(customListItemView: CustomListItemView) {
        listAdapter.remove(customListItemView)
        dirtyList = true
    }

    private fun addIndividualToList(individual: Individual?) {
        if (individual != null) {
            val customListItemView = CustomListItemView().apply {
                ldsIndividualId = individual.ldsIndividualId
                individualId = individual.id
                individualName = individual.preferredName
                // The new item's order equals the current item count, so it follows the existing
                // rows.
                listItemOrder = listAdapter.itemCount
            }

            // The list is marked dirty only when the adapter reports that it added the item.
            if (listAdapter.addNewItem(customListItemView)) {
                dirtyList = true
            }

            // The RecyclerView scrolls back to the first position whenever an individual is found,
            // whether or not the adapter added it.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

}
