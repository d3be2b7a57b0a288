/*
 * Lists birthdays in a sticky-header list view, with rows supplied by BirthdayListLoader through
 * the LoaderManager. onCreate injects the dependencies, onCreateView inflates the layout and binds
 * listView, and onActivityCreated restores the scroll position, wires row clicks and starts loader
 * 0. Each onLoadFinished either creates the adapter or swaps in the new cursor, scrolls back to
 * currentPositionInList and recomputes the stake flag. Between onResume and onPause the fragment
 * listens on the bus, and a UnitChangedEvent records the scroll position and restarts the loader.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.BirthdayListAdapter;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.BirthdayListLoader;
import org.valnoria.ldstools.prefs.Prefs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BirthdayByDateFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

   public static final String TAG = LDSTools.createTag(BirthdayByDateFragment.class);

   @Inject InternalIntents internalIntents;
   @Inject UnitManager unitManager;
   @Inject Bus bus;
   @Inject Prefs prefs;

   @InjectView(R.id.list) StickyListHeadersListView listView;

   private static final String SAVE_STATE_LIST_POS = "LIST_POS";
   private BirthdayListAdapter listAdapter;
   /**
    * Row index passed to setSelection after every load. It is set from saved state, from row
    * clicks and from unit changes.
    */
   private int currentPositionInList = 0;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection happens here, before onResume, onLoadFinished or a click dereference the
      // injected fields.
      LDSTools.injectFragment(this);

      setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      View view = inflater.inflate(R.layout.list_sticky_header, container, false);
      // This binds listView, which onActivityCreated, onSaveInstanceState and onUnitChanged all
      // use.
      ButterKnife.inject(this, view);
      return view;
   }

   @Override
   public void onActivityCreated(Bundle savedState) {
      super.onActivityCreated(savedState);

      if (savedState != null) {
         // Restores the first visible row saved by onSaveInstanceState, so after recreation the
         // first load scrolls back to it.
         currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
      }

      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick(position, id);
         }
      });

      // Loader id 0 must match the id in onUnitChanged. initLoader reuses an existing loader with
      // that id rather than starting a new query.
      getLoaderManager().initLoader(0, null, this);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);

      // The first visible row is saved, not the last clicked one, so recreation restores the
      // scroll position.
      outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
   }

   @Override
   public void onResume() {
      super.onResume();

      // The fragment is registered only while resumed, so it receives no UnitChangedEvent while
      // paused.
      bus.register(this);
   }

   @Override
   public void onPause() {
      super.onPause();

      bus.unregister(this);
   }

   public void onListItemClick(int itemPosition, long itemId) {
      // itemId is the adapter's row id for the tapped item, and it is passed on as the
      // individual's id.
      internalIntents.showIndividual(getActivity(), itemId);
      // Remembering the tapped row means the list returns to it when the next load finishes.
      currentPositionInList = itemPosition;
   }

   @Override
   public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
      return new BirthdayListLoader(LDSTools.getApplication(this));
   }

   @Override
   public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
      // The first load creates and attaches the adapter, and later loads only replace its cursor.
      if (listAdapter == null) {
         // Initialize the adapter
         listAdapter = new BirthdayListAdapter(getActivity(), cursor);
         listView.setAdapter(listAdapter);
      }
      else {
         // Update the adapter with a new cursor
         listAdapter.changeCursor(cursor);
      }

      // Set the current position in the list
      listView.setSelection(currentPositionInList);

      // The flag is recomputed on every load because a unit change may have switched the current
      // unit.
      listAdapter.setStakeView(unitManager.isStake(prefs.getCurrentUnitId()));
   }

   @Override
   public void onLoaderReset(Loader<Cursor> cursorLoader) {
      if (listAdapter != null) {
         // Clearing the cursor drops the adapter's reference to data the loader is about to
         // release.
         listAdapter.changeCursor(null);
      }
   }

   @Subscribe
   public void onUnitChanged(UnitChangedEvent event) {
      // The position is captured before the restart so the reloaded list opens at the same place.
      currentPositionInList = listView.getFirstVisiblePosition();
      getLoaderManager().restartLoader(0, null, this);
   }
}
