/*
 * Lets the user choose which custom lists one individual belongs to, and writes the changed
 * choices back to the store. onActivityCreated reads the individual id from the arguments and
 * shows that individual at the top. It then fills the adapter, either from the store or from rows
 * saved in the Bundle. On save, only rows whose hasChanged is true are written: selected rows get
 * a new CustomListItem and deselected rows have theirs deleted, followed by a background sync.
 * Leaving with pending changes asks first, and creating a list adds the individual to it
 * immediately.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import me.eugeniomarletti.extras.bundle.BundleExtra

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.customlist.CustomList
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.customlistitem.CustomListItem
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItem
import org.valnoria.ldstools.domain.individualcustomlistitem.IndividualCustomListItemManager
import org.valnoria.ldstools.ui.activity.LDSToolsActivity
import org.valnoria.ldstools.ui.adapter.CustomListSelectionAdapter
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync
import org.valnoria.mobile.extras.SelfFragmentCompanion

@Suppress("MemberVisibilityCanBePrivate")
class CustomListSelectionFragment : LDSToolsFragment() {
    object SaveStateOptions {
        /**
         * Carries the adapter rows across recreation so selection edits not yet saved are kept;
         * the value is serialized as an ArrayList.
         */
        var Bundle.customListItemList by BundleExtra.serializable<ArrayList<IndividualCustomListItem>?>()
    }

    companion object : SelfFragmentCompanion<CustomListSelectionFragment.Companion>(CustomListSelectionFragment::class) {
        /**
         * Private to the companion, so newInstance is the only writer; the fragment reads it back
         * through arguments.
         */
        private var Bundle.individualLdsId by BundleExtra.long()

        /**
         * Stores the id in arguments rather than a field, so the framework restores it when it
         * recreates the fragment.
         */
        fun newInstance(context: Context, individualLdsId: Long): CustomListSelectionFragment {
            return Fragment.instantiate(context, CustomListSelectionFragment::class.java.name)
                    .apply {
                        arguments = Bundle().apply {
                            this.individualLdsId = individualLdsId
                        }
                    } as CustomListSelectionFragment
        }
    }

    init {
        // Injection runs at construction, so every lateinit manager is set before any lifecycle
        // callback uses it.
        Injector.get().inject(this)
    }

    /**
     * Lazy single instance shared by setupRecyclerView, loadData, the restore path and save.
     */
    private val adapter by lazy { CustomListSelectionAdapter() }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_custom_list_selection
    }

    lateinit var application: Application
    lateinit var individualManager: IndividualManager
    lateinit var individualCustomListItemManager: IndividualCustomListItemManager
    lateinit var customListManager: CustomListManager
    lateinit var customListItemManager: CustomListItemManager
    lateinit var customListServices: LDSCustomListSync
    private var individualLdsId: Long = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        // Missing arguments give 0; addIndividualToTop then only fills the header if a lookup with
        // that id returns an individual.
        individualLdsId = arguments?.individualLdsId ?: 0

        addIndividualToTop(individualLdsId)

        setupRecyclerView()
        setClickListeners()

        // A fresh start queries the store. On recreation the saved rows are used instead, because
        // reloading would drop the user's pending toggles.
        if (null == savedInstanceState) {
            loadData()
        } else {
            val customListItems = SaveStateOptions.run { savedInstanceState.customListItemList }?.toMutableList()
                    ?: ArrayList()
            adapter.setItems(customListItems)
        }
    }

    private fun loadData() {
        val list = individualCustomListItemManager.findAllByIndividualLdsId(individualLdsId).toMutableList()
        adapter.setItems(list)
    }

    private fun setupRecyclerView() {
        // Safe to use view!! here because onActivityCreated runs after the view has been created.
        val recyclerView = view!!.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The cast requires adapter.items to be an ArrayList at runtime; any other list type
        // throws ClassCastException.
        SaveStateOptions.run { outState.customListItemList = adapter.items as ArrayList<IndividualCustomListItem> }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Home acts as cancel here, so its icon becomes a close icon.
        if (activity is LDSToolsActivity)
            (activity as LDSToolsActivity).toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Returns true in both branches, so the default up navigation never runs.
            android.R.id.home -> {
                if (infoHasChanged())
                    showWarningDialog()
                else
                    activity?.finish()
                true
            }

            R.id.menu_item_save -> {
                saveAndClose()
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    private fun showWarningDialog() {
        context?.let {
            MaterialDialog.Builder(it)
                    .content(R.string.discard_or_keep_editing)
                    .positiveText(R.string.ok)
                    .onPositive { _, _ -> activity?.finish() }
                    .negativeText(R.string.cancel)
                    .show()
        }
    }

    private fun saveAndClose() {
        customListManager.beginTransaction()

        // selected == true treats null as false. For example, a changed row with selected true
        // adds an item, while a changed row with selected false or null removes one.
        adapter.items.filter { it.hasChanged() }
                .forEach { if (it.selected == true) addCustomListItem(it) else removeCustomListItem(it) }

        customListItemManager.endTransaction(true)

        // Called after endTransaction, so the sync starts only after the writes are done.
        customListServices.syncInBackground()

        // Close the activity
        activity?.finish()
    }

    private fun infoHasChanged(): Boolean {
        // Shared with the home handler to decide between warning and closing.
        return adapter.items.any { it.hasChanged() }
    }

    private fun setClickListeners() {
        (view!!.findViewById(R.id.fab_add_new_list) as FloatingActionButton).setOnClickListener { promptNewGroup() }
    }

    private fun promptNewGroup() {
        context?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.menu_custom_list_create)
                    .input(getString(R.string.custom_list_name), "", false, { _, input ->
                        addNewGroup(input.toString())
                    })
                    .negativeText(R.string.cancel)
                    .show()
        }
    }

    private fun addIndividualToTop(ldsIndividualId: Long) {
        individualManager.findByLdsIndividualId(ldsIndividualId)
                ?.let {
                    (view!!.findViewById(R.id.individual_thumbnail_with_name) as IndividualThumbnailWithNameView)
                            .load(it.id, ldsIndividualId, it.preferredName)
                }
    }

    private fun addNewGroup(name: String) {
        // Catches names made only of whitespace, which the dialog lets through.
        if (StringUtils.isBlank(name)) {
            Toast.makeText(application, R.string.custom_list_error_name_req, Toast.LENGTH_SHORT).show()
        } else {
            customListManager.beginTransaction()
            val newCustomList = CustomList().apply {
                this.name = name
                listOrder = customListManager.findNextListOrderNumber()
            }
            customListManager.save(newCustomList)
            // run makes the saved list's id the receiver, so this@run and touch(this) both mean
            // that id.
            newCustomList.id
                    .run {
                        CustomListItem()
                                .apply {
                                    this.customListId = this@run
                                    // The qualified this is needed because inside apply, a bare
                                    // this is the CustomListItem.
                                    this.ldsIndividualId = this@CustomListSelectionFragment.individualLdsId
                                }
                                .run { customListItemManager.save(this) }

                        customListManager.touch(this)
                    }
            customListManager.endTransaction()

            // Replaces the adapter rows with the stored ones, so toggles not yet saved are lost
            // after creating a list.
            loadData()
        }
    }

    private fun addCustomListItem(customListItem: IndividualCustomListItem) {
        // Rows with a null listId are skipped without any message.
        customListItem.listId
                ?.let { id ->
                    val newCustomListItem = CustomListItem().apply {
                        this.customListId = id
                        this.ldsIndividualId = this@CustomListSelectionFragment.individualLdsId
                        // The next order number for that list places the individual at its end.
                        this.listItemOrder = customListItemManager.findNextListOrderNumber(id)
                    }
                    customListItemManager.save(newCustomListItem)
                    customListManager.touch(id)
                }
    }

    private fun removeCustomListItem(customListItem: IndividualCustomListItem) {
        customListItem.listId
                ?.let { id ->
                    customListItemManager.deleteAllByCustomListIdAndLdsIndividualId(id, individualLdsId)
                    customListManager.touch(id)
                }
    }
}
