/*
 * Lets the user create or edit a named list of individuals. It loads an existing list by the
 * intent's id, or starts a blank one, and keeps the working entries in an in-memory list of item
 * views shown through an adapter. People picked from an autocomplete search are added to that
 * list, and bus events remove them. Saving runs in one transaction that names the list, replaces
 * all its stored items with freshly numbered rows, starts a background sync and closes the
 * activity. Bus events are handled only between onResume and onPause, when the fragment is
 * registered.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.CustomListEditItemAdapter;
import org.valnoria.ldstools.adapter.IndividualAutoCompleteAdapter;
import org.valnoria.ldstools.api.LDSCustomListSync;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.ldstools.domain.GeneralSearchFilter;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.customlist.CustomList;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.event.CustomListItemRemoveEvent;
import org.valnoria.ldstools.event.DoneClickedEvent;
import org.valnoria.ldstools.prefs.DirectoryListPref;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.UIUtil;

public class CustomListEditFragment extends Fragment {

    public final static String TAG = LDSTools.createTag(CustomListEditFragment.class);

    /**
     * Bundle key for the working entries, so additions and removals not yet saved survive the
     * fragment being recreated.
     */
    private static final String SAVE_LIST_ITEMS = "LIST_ITEMS";

    @Inject
    CustomListManager customListManager;

    @Inject
    CustomListItemManager customListItemManager;

    @Inject
    CustomListItemViewManager customListItemViewManager;

    @Inject
    GeneralSearchManager searchManager;

    @Inject
    Bus bus;

    @Inject
    LDSMobileLogger log;

    @Inject
    LDSCustomListSync customListServices;

    @Inject
    IndividualManager individualManager;

    @InjectView(R.id.custom_list_name)
    EditText customListNameEditText;

    @InjectView(R.id.individual_lookup)
    AutoCompleteTextView individualAutoCompleteTextView;

    @InjectView(R.id.list)
    ListView listView;

    /**
     * The list being edited; a fresh record when the intent has no id or the id matches no row.
     */
    private CustomList customList;
    /**
     * Working entries in display order; the adapter is built over this same list object, so later
     * changes here are shown once updateList notifies it.
     */
    private List<CustomListItemView> customListViewItems;
    private CustomListEditItemAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.custom_list_edit_fragment, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the managers are used below, since they are null until then.
        LDSTools.injectFragment(this);
        setHasOptionsMenu(true);

        final Intent intent = getActivity().getIntent();

        boolean requestFocus = true;
        View focusView = null;

        if (intent != null && intent.hasExtra("CUSTOM_LIST_ID")) {

            long customListId = intent.getLongExtra("CUSTOM_LIST_ID", 0);
            customList = customListManager.findByRowId(customListId);

            // For an existing list the name is already known, so focus goes to the lookup field
            // instead of the name field.
            if (customList != null) {
                // load existing custom list..
                customListViewItems = customListItemViewManager.findAllByListId(customListId);
                customListNameEditText.setText(customList.getName());
                focusView = individualAutoCompleteTextView;
            } else {
                // Couldn't find the custom list, let's setup a new one...
                focusView = setupNewCustomList();
            }
        } else {
            focusView = setupNewCustomList();
        }

        // Restored entries replace those just loaded from the database, so unsaved edits win after
        // recreation; focus is not forced again in that case.
        if (savedInstanceState != null) {
            customListViewItems = (List<CustomListItemView>) savedInstanceState.getSerializable(SAVE_LIST_ITEMS);
            requestFocus = false;
        }

        // Must run after the restore above so the adapter is created over the final list object
        // rather than one that is then replaced.
        updateList();

        setupAddIndividualAutoComplete();

        if (focusView != null && requestFocus) {
            UIUtil.requestFocusByTouch(focusView);
        }

        // The id passed is the row id of the chosen autocomplete row, which
        // onIndividualListItemClick uses to look up the person.
        individualAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CustomListEditFragment.this.onIndividualListItemClick(id);
            }
        });

    }

    /**
     * Returns the name field as the view to focus, because a new list needs a name before it can
     * be saved.
     */
    private View setupNewCustomList() {
        customList = new CustomList();
        customListViewItems = new ArrayList<>();
        return customListNameEditText;
    }

    private void setupAddIndividualAutoComplete() {
        // Search over all individuals in the directory
        GeneralSearchFilter masterFilter = new GeneralSearchFilter();
        masterFilter.setDirectoryListType(DirectoryListPref.INDIVIDUALS);

        // The cursor over every individual in the directory backs the autocomplete suggestions.
        Cursor masterCursor = searchManager.findAllCursorSearch(masterFilter);
        IndividualAutoCompleteAdapter autoCompleteAdapter = new IndividualAutoCompleteAdapter(
                LDSTools.getApplication(CustomListEditFragment.this),
                getActivity(),
                masterCursor);

        individualAutoCompleteTextView.setAdapter(autoCompleteAdapter);
    }

    public void onIndividualListItemClick(long rowId) {
        Individual foundPerson = individualManager.findByRowId(rowId);
        addIndividualToList(foundPerson);
        // Clearing the text leaves the field empty for the next search.
        individualAutoCompleteTextView.setText("");
    }

    private void addIndividualToList(Individual individual) {
        // Picking someone already on the list does nothing, so each individual appears at most
        // once.
        if (!individualAlreadyExists(individual)) {
            CustomListItemView customListItemView = new CustomListItemView();
            customListItemView.setLdsIndividualId(individual.getLdsIndividualId());
            customListItemView.setIndividualName(individual.getPreferredName());
            // The new entry takes the current size as its order, so with three entries (orders 0
            // to 2) it gets 3 and lands last.
            customListItemView.setListItemOrder(customListViewItems.size());
            customListViewItems.add(customListItemView);
            updateList();

        }
    }

    /**
     * Linear scan comparing individual ids; returns true at the first match.
     */
    private boolean individualAlreadyExists(Individual individual) {
        boolean foundDup = false;

        for (CustomListItemView customListItemView : customListViewItems) {
            if (customListItemView.getLdsIndividualId().longValue() == individual.getLdsIndividualId()) {
                foundDup = true;
                break;
            }
        }

        return foundDup;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.discard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_item_discard:
                getActivity().finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);

        }

        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Bundle needs a Serializable, so the list is passed as an ArrayList, the type
        // setupNewCustomList creates.
        outState.putSerializable(SAVE_LIST_ITEMS, (ArrayList) customListViewItems);
    }

    @Subscribe
    public void onDoneClicked(DoneClickedEvent doneClickedEvent) {
        saveAndClose();
    }

    @Subscribe
    public void onRemoveItem(CustomListItemRemoveEvent customListItemRemoveEvent) {

        // Removing through the iterator avoids a ConcurrentModificationException; only the first
        // entry with the matching id is removed before the loop stops.
        for (Iterator<CustomListItemView> it = customListViewItems.iterator();
             it.hasNext(); ) {
            CustomListItemView customListItemView = it.next();
            if (customListItemView.getLdsIndividualId().longValue() == customListItemRemoveEvent.getLdsIndividualId()) {
                it.remove();
                updateList();
                break;
            }
        }
    }

    private void saveAndClose() {

        // An empty name opens an error dialog and nothing is written, so the user stays on the
        // screen.
        String name = customListNameEditText.getText().toString();

        if (name == null || name.isEmpty()) {
            SimpleDialog.createInstance(R.string.custom_list_error_name_req)
                    .show(getFragmentManager(), "ERROR");
        } else {
            boolean status = false;

            // The deletion, the list save and the item saves below share one transaction,
            // committed only after all of them.
            customListManager.beginTransaction();

            // Try the save...
            customList.setName(name);

            // If this is not a new list, delete the previous items first...
            if (!customList.isNewRecord()) {
                // A saved list's old items are deleted first, so the stored items end up matching
                // the working list exactly; a new list has no stored items to delete.
                customListItemManager.deleteAllByCustomListId(customList.getId());
            }

            // The list is saved before its items, because each item row is given
            // customList.getId().
            status = customListManager.save(customList);

            if (status) {

                // Orders are renumbered from 0 rather than copied, so after a removal the stored
                // orders 0, 2, 3 become 0, 1, 2.
                int order = 0;

                // save the list items
                for (CustomListItemView customListItemView : customListViewItems) {
                    CustomListItem customListItem = new CustomListItem();
                    customListItem.setCustomListId(customList.getId());
                    customListItem.setLdsIndividualId(customListItemView.getLdsIndividualId());
                    customListItem.setListItemOrder(order);
                    customListItemManager.save(customListItem);
                    order++;
                }

                // Commit happens before the sync starts and before the activity closes.
                customListManager.endTransaction(true);

                // syncing in background...
                customListServices.syncInBackground();

                Toast.makeText(getActivity(), R.string.custom_list_saved, Toast.LENGTH_SHORT).show();
                getActivity().finish();

            } else {
                log.e(TAG, "Failed to save custom list... ROLLBACK!");
                // Ends the transaction with false, which the log line marks as a rollback; the
                // activity stays open so the user can try again.
                customListManager.endTransaction(status);
            }
        }
    }

    /**
     * The first call creates the adapter over the working list; later calls only tell it that the
     * list changed.
     */
    private void updateList() {
        if (listAdapter == null) {
            listAdapter = new CustomListEditItemAdapter(LDSTools.getApplication(this),
                    getActivity(), customListViewItems);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }

        listView.setAdapter(listAdapter);
    }

}
