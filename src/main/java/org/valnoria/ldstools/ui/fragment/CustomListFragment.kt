/*
 * Shows the members of one custom list in a RecyclerView and lets the user delete or edit the
 * list, message, share or map its members, and push it to another device over NFC. The list id is
 * read from the launching intent. onResume restarts loader 0 unless the intent is an NDEF
 * discovery, in which case a LoadCustomListFromNfcTask is run instead. onCreateLoader builds a
 * CustomListItemLoader for the current customListId, and onLoadFinished fills the adapter and
 * switches between the empty text and the floating button. The handle methods change customListId
 * and reload, while the NDEF push callback registered in onResume turns the current list into a
 * JSON MIME record.
 */
package org.valnoria.ldstools.ui.fragment

import android.annotation.TargetApi
import android.app.Application
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcEvent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.nfc.DtoNfcCustomList
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager
import org.valnoria.ldstools.event.CustomListChangedEvent
import org.valnoria.ldstools.event.CustomListChangedEvent.ChangeType
import org.valnoria.ldstools.event.CustomListItemSelectedEvent
import org.valnoria.ldstools.task.LoadCustomListFromNfcTask
import org.valnoria.ldstools.ui.adapter.CustomListItemAdapter
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder
import org.valnoria.ldstools.ui.loader.CustomListItemLoader
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync
import org.valnoria.mobile.util.AsyncUtil

import timber.log.Timber

/**
 * Loader id 0 is used for every restart, so one CustomListItemLoader is recreated each time the
 * list id changes.
 */
class CustomListFragment : LDSToolsFragment(), LoaderManager.LoaderCallbacks<List<CustomListItemView>> {

    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var customListManager: CustomListManager
    @Inject
    lateinit var customListItemViewManager: CustomListItemViewManager
    @Inject
    lateinit var loadCustomListFromNfcTaskProvider: Provider<LoadCustomListFromNfcTask>
    @Inject
    lateinit var asyncUtilVoid: AsyncUtil<Void>
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customListServices: LDSCustomListSync

    /**
     * Restored from saved state in onActivityCreated and written back in onSaveInstanceState, so
     * it survives recreation of the fragment.
     */
    private var loadCustomListFromNfcTask: LoadCustomListFromNfcTask? = null

    /**
     * Stays 0 until read from the intent. Both the loader and the NFC callback read it at the
     * moment they run, so it must be set before restartLoader is called.
     */
    private var customListId: Long = 0

    /**
     * Created on first use, which needs the activity. A tap opens the individual, and a long press
     * opens the contact sheet for the item at the holder's position.
     */
    private val adapter: CustomListItemAdapter by lazy {
        CustomListItemAdapter(activity).apply {
            setOnClickListener(object : ClickableViewHolder.OnClickListener {
                override fun onClick(viewHolder: ClickableViewHolder) {
                    showIndividual(viewHolder)
                }
            })
            setOnLongClickListener(object : ClickableViewHolder.OnLongClickListener {
                override fun onLongClick(viewHolder: ClickableViewHolder): Boolean {
                    // Returns the sheet result, so a long press counts as handled only when an
                    // item exists at that position.
                    return showBottomSheet(
                        getItem(viewHolder.adapterPosition)
                    )
                }
            })
        }
    }

    init {
        // Injecting in the initializer fills every lateinit field before any lifecycle callback
        // can read it.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<TextView>(R.id.empty_text).setText(R.string.list_is_empty)

        // An intent without the extra leaves the id at 0.
        activity?.intent?.let { intent ->
            customListId = intent.getLongExtra("CUSTOM_LIST_ID", 0)
        }

        if (savedInstanceState != null)
            loadCustomListFromNfcTask = LoadCustomListFromNfcTask.restoreState(savedInstanceState, activity)

        activity?.intent?.let { intent ->
            if (StringUtils.equals(NfcAdapter.ACTION_NDEF_DISCOVERED, intent.action)) {
                // When the list arrives from an NFC tag, the task loads it asynchronously and no
                // loader is started here.
                val task = loadCustomListFromNfcTaskProvider.get().init(activity?.supportFragmentManager, intent)
                asyncUtilVoid.executeAsync(task, null, null)
            }
        }

        setupRecyclerView()

        view!!.findViewById<FloatingActionButton>(R.id.floatingActionButton).setImageResource(R.drawable.ic_message_24dp)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The shared list-action items are added first, followed by the delete and edit items from
        // the list's own menu.
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.custom_list_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Of the shared actions, only mail, share and map are made visible for a custom list.
        actionableListItemsMenuUtil.prepareOptionsMenu(
            menu,
            VisibleActions.MAIL,
            VisibleActions.SHARE,
            VisibleActions.MAP
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // promptDeleteList always returns true, so the item is consumed even when no dialog
            // can be shown.
            R.id.menu_item_custom_list_delete -> promptDeleteList()
            R.id.menu_item_custom_list_edit -> {
                internalIntents.editCustomList(context, customListId)
                true
            }
            else -> {
                // Any item the util does not handle goes to the superclass.
                actionableListItemsMenuUtil.optionsItemSelected(
                    context,
                    item,
                    ActionableListItemsMenuUtil.ListSource.CUSTOM_LIST,
                    adapter.items
                )
                        || super.onOptionsItemSelected(item)
            }
        }
    }

    @OnClick(R.id.floatingActionButton)
    fun onSendMessageClick() {
        // The button sends an SMS to every item currently in the adapter; the handled result is
        // ignored.
        actionableListItemsMenuUtil.optionsItemSelected(
            context,
            R.id.menu_send_sms,
            ActionableListItemsMenuUtil.ListSource.CUSTOM_LIST,
            adapter.items
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and cleared in onPause, so the list is offered for push only
        // while the fragment is in the foreground.
        setNdefPushMessageCallbackOnNfcAdapter(CustomListNdefCallback())

        activity?.intent?.let { intent ->
            if (NfcAdapter.ACTION_NDEF_DISCOVERED != intent.action)
                // Reloading on each resume picks up edits made on other screens. An NDEF launch is
                // skipped because the NFC task supplies that list.
                loaderManager.restartLoader(0, null, this)
        }
    }

    override fun onPause() {
        setNdefPushMessageCallbackOnNfcAdapter(null)
        super.onPause()
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private fun setNdefPushMessageCallbackOnNfcAdapter(customListNdefCallback: CustomListNdefCallback?) {
        // getDefaultAdapter returns null on a device without NFC, in which case nothing is
        // registered.
        NfcAdapter.getDefaultAdapter(application)?.setNdefPushMessageCallback(customListNdefCallback, activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the NFC load task state so that it can be restored later
        LoadCustomListFromNfcTask.saveState(outState, loadCustomListFromNfcTask)
    }

    private fun loadCustomList(customListId: Long) {
        this.customListId = customListId
        // Setting the id before the restart matters because onCreateLoader reads the field.
        loaderManager.restartLoader(0, null, this)
    }

    private fun promptDeleteList(): Boolean {
        context?.let {
            // The list is deleted only from the positive button; cancelling or dismissing does
            // nothing.
            MaterialDialog.Builder(it)
                .content(getString(R.string.menu_custom_list_delete_prompt))
                .contentColorRes(R.color.default_text)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> deleteList() })
                .show()
        }

        return true
    }

    private fun deleteList() {
        // The list is marked deleted locally and listeners are notified through the bus. A
        // background sync then sends the change to the server.
        customListManager.markDeleted(customListId)
        bus.post(CustomListChangedEvent(ChangeType.DELETE, customListId))

        analytics.postEvent("Custom List Removed")

        customListServices.syncInBackground()
    }

    fun showIndividual(viewHolder: ClickableViewHolder) {
        // Only this holder type exposes the thumbnail view passed to showIndividual.
        if (viewHolder is IndividualThumbnailWithNameViewHolder) {
            internalIntents.showIndividual(activity, viewHolder.individualThumbnailImageView)
        }
    }

    internal fun showBottomSheet(view: CustomListItemView?): Boolean {
        // A null item yields false, so the long press is not consumed.
        return view?.let {
            internalIntents.showContactInfoBottomSheet(fragmentManager, it.individualId, false, "Custom List")
        } ?: false
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CustomListItemView>> {
        return CustomListItemLoader(activity, customListId)
    }

    override fun onLoadFinished(loader: Loader<List<CustomListItemView>>, list: List<CustomListItemView>?) {
        // True when the list is null or empty. An empty list shows the empty text and hides the
        // button; a list of 3 hides the text and shows the button.
        val hasHouseholds = list?.isEmpty() ?: true
        view!!.findViewById<TextView>(R.id.empty_text).visibility = if (hasHouseholds) View.VISIBLE else View.GONE
        view!!.findViewById<FloatingActionButton>(R.id.floatingActionButton).visibility =
            if (hasHouseholds) View.GONE else View.VISIBLE

        // A null result leaves the adapter's current contents unchanged.
        list?.let { adapter.set(it) }
    }

    override fun onLoaderReset(loader: Loader<List<CustomListItemView>>) {
        // Drops the items tied to the loader's data when that data is reset.
        adapter.clear()
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private inner class CustomListNdefCallback : NfcAdapter.CreateNdefMessageCallback {

        /**
         * Android calls this off the main thread when a push begins. It packs the list name and
         * member ids into a JSON payload.
         */
        override fun createNdefMessage(event: NfcEvent): NdefMessage? {
            // Get the custom list name
            val name = customListManager.findNameById(customListId)

            // Get the individual ids
            val dto = DtoNfcCustomList()
            dto.name = name
            // Member ids are read from the item views stored for this list id, not from the
            // adapter.
            dto.individualIds = customListItemViewManager.findAllByListId(customListId)
                .map { it.ldsIndividualId }.toMutableList()

            try {
                val gsonData = gson.toJson(dto, DtoNfcCustomList::class.java)
                // The payload and the MIME type are encoded with the same charset constant the NFC
                // load task uses, so the receiver can decode them.
                val bytes = gsonData.toByteArray(charset(LoadCustomListFromNfcTask.ENCODING))
                val mimeBytes = getString(R.string.custom_list_mime_type)
                    .toByteArray(charset(LoadCustomListFromNfcTask.ENCODING))
                // One MIME media record with no id; its type string is what routes the message to
                // the receiving app.
                val records = arrayOf(NdefRecord(NdefRecord.TNF_MIME_MEDIA, mimeBytes, null, bytes))
                return NdefMessage(records)
            } catch (e: Exception) {
                Timber.e(e, e.message)
                // The toast is posted to the UI thread because this callback does not run there.
                activity?.runOnUiThread {
                    Toast.makeText(application, R.string.error_transferring_list, Toast.LENGTH_LONG).show()
                }
                // Returning null sends nothing for this push.
                return null
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
    }

    fun handle(customListItemSelectedEvent: CustomListItemSelectedEvent) {
        // Switches the screen to the selected list and reloads it.
        loadCustomList(customListItemSelectedEvent.listId)
    }

    fun handle(customListChangedEvent: CustomListChangedEvent) {
        // When a different list is created, select it now
        if (customListChangedEvent.listId != customListId && customListChangedEvent.type === ChangeType.CREATE) {
            customListId = customListChangedEvent.listId
            loaderManager.restartLoader(0, null, this)
        }
    }
}
