/*
 * Lets the user tick which custom lists one individual belongs to, and create new lists from the
 * same screen. When the activity is created, it loads the individual's list view from
 * CustomListManager, or restores it from saved state, and shows it as a multiple-choice ListView.
 * Each tap is copied into the item's selected flag. Membership rows are written only when a
 * DoneClickedEvent arrives while the fragment is resumed: changed items are inserted or deleted, a
 * background sync starts, and the activity finishes.
 */
package org.valnoria.ldstools.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.CustomListSelectionAdapter;
import org.valnoria.ldstools.api.LDSCustomListSync;
import org.valnoria.ldstools.domain.customlist.CustomList;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlist.IndividualCustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.event.DoneClickedEvent;

/**
 * Fragment for choosing which custom lists an individual belongs to.
 */
public class CustomListSelectionFragment extends Fragment {

	/** Static logging tag for this class. */
	public static final String TAG = LDSTools.createTag(CustomListSelectionFragment.class);

	/**
	 * Bundle key for the in-memory item list; it is stored with putSerializable and cast back to
	 * ArrayList on restore, so listItems must really be an ArrayList.
	 */
	private static final String SAVE_LIST = "CUSTOM_LIST_ITEMS";
	/**
	 * Intent extra carrying the individual's id; a missing extra leaves individualLdsId at 0.
	 */
	public static final String EXTRA_LDS_INDIVIDUAL_ID = "ID";

	@Inject
	CustomListManager customListManager;
	@Inject
	CustomListItemManager customListItemManager;
	@Inject
	LDSCustomListSync customListServices;

	@Inject
	Bus bus;

	@InjectView(R.id.list)
	ListView listView;

	private ArrayAdapter<IndividualCustomListItem> listAdapter;
	private List<IndividualCustomListItem> listItems;
	private long individualLdsId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View v = inflater.inflate(R.layout.list_basic, container, false);
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LDSTools.injectFragment(this);

		setHasOptionsMenu(true);

		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setItemsCanFocus(false);

		// The id comes from the hosting activity's intent, not from fragment arguments.
		individualLdsId = getActivity().getIntent().getLongExtra(EXTRA_LDS_INDIVIDUAL_ID, 0);

		// A fresh start queries the manager, while recreation restores the saved list so ticks the
		// user has not yet confirmed with Done survive.
		if (savedInstanceState == null) {
			listItems = customListManager.findIndividualCustomListsView(individualLdsId);
		} else {
			listItems = (ArrayList<IndividualCustomListItem>) savedInstanceState
					.getSerializable(SAVE_LIST);
		}
		updateList();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(SAVE_LIST, (ArrayList<IndividualCustomListItem>) listItems);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.custom_list_selection_menu, menu);

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		switch (item.getItemId()) {
			case R.id.menu_item_custom_list_add: {
				promptNewGroup();
				handled = true;
				break;
			}
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	private void promptNewGroup() {
		final EditText editText = new EditText(getActivity());
		editText.setHint(R.string.custom_list_name);
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.menu_custom_list_create)
				.setView(editText)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						addNewGroup(editText.getText().toString());
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

	private void addNewGroup(String name) {
		CustomList newList = new CustomList();
		newList.setName(name);
		// The next order number places the new list after the existing ones.
		newList.setListOrder(customListManager.findNextListOrderNumber());
		customListManager.save(newList);
		// The list itself is already saved, but the row is only added in memory so it shows
		// without reloading; the individual's membership is still decided on Done.
		IndividualCustomListItem newListItem = new IndividualCustomListItem(newList.getId(),
				newList.getName(), false, true);
		listItems.add(newListItem);
		listAdapter.notifyDataSetChanged();
	}

	private void updateList() {
		// The adapter is built once over listItems; later calls only notify it of changes to that
		// same list.
		if (listAdapter == null) {
			listAdapter = new CustomListSelectionAdapter(getActivity(), listView, listItems);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.notifyDataSetChanged();
		}
		listView.setAdapter(listAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering only between resume and pause means onDone fires only while this screen is
		// in the foreground.
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	@SuppressWarnings("unused")
	@OnItemClick(R.id.list)
	public void onListItemClicked(int position) {
		// With CHOICE_MODE_MULTIPLE the ListView has already toggled the check before this
		// callback, so the value read here is the new state.
		boolean checked = listView.isItemChecked(position);
		IndividualCustomListItem item = listAdapter.getItem(position);
		item.setSelected(checked);
	}

	@Subscribe
	public void onDone(DoneClickedEvent e) {
		customListManager.beginTransaction();
		// Only items whose hasChanged is true cause writes: a selected item gains a membership
		// row, and an unselected one loses every row for that list and individual.
		for (IndividualCustomListItem item : listItems) {
			if (item.hasChanged()) {
				if (item.isSelected()) {
					addCustomListItem(item);
				} else {
					removeCustomListItem(item);
				}
			}
		}
		customListItemManager.endTransaction(true);

		// Sync starts after the local writes so it picks up the new membership.
		customListServices.syncInBackground();

		// Finish activity
		getActivity().finish();
	}

	private void addCustomListItem(IndividualCustomListItem item) {
		long customListId = item.getListId();

		CustomListItem newListItem = new CustomListItem();
		newListItem.setCustomListId(customListId);
		newListItem.setLdsIndividualId(individualLdsId);
		// Order numbers are per list, so the individual is appended at the end of that list.
		newListItem.setListItemOrder(customListItemManager.findNextListOrderNumber(item.getListId()));

		customListItemManager.save(newListItem);

		customListManager.touch(customListId);
	}

	private void removeCustomListItem(IndividualCustomListItem item) {
		long customListId = item.getListId();

		// Deleting all matches also clears any duplicate rows for the same list and individual.
		customListItemManager.deleteAllByCustomListIdAndLdsIndividualId(customListId, individualLdsId);

		customListManager.touch(customListId);
	}

}
