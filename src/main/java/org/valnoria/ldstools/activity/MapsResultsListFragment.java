/*
 * Shows map search results as a list. onCreate injects dependencies, picks the search layers from
 * prefs and restores a saved result list. onActivityCreated then reads either a ready "RESULTS"
 * list or search text plus a bounding box from the activity's intent, and starts loader 0. That
 * loader is built over the fixed list when data is set, and over the search parameters otherwise.
 * onLoadFinished shows the rows in a new adapter and restores the scroll position. Clicking a row
 * opens a screen chosen by the item type, while an UNKNOWN row asks the loader to reload and first
 * remembers where the list was scrolled.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.MapsResultsListAdapter;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.loader.MapsResultsListLoader;
import org.valnoria.ldstools.prefs.Prefs;

public class MapsResultsListFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<MapLocation>> {

	public static final String TAG = LDSTools.createTag(MapsResultsListFragment.class);
	/**
	 * Bundle key under which data is saved and restored across recreation.
	 */
	public static final String SAVE_DATA = "DATA";

    @InjectView(R.id.list) ListView listView;

	private MapsResultsListAdapter listAdapter;

	@Inject Prefs prefs;
	private String searchLayers;

	private String searchText;
	private LatLngBounds searchLatLngBounds;
    /**
     * Index of the first visible row and its top offset, captured in onLoadMoreResults and
     * reapplied in onLoadFinished; both start at 0, so the first load shows the top of the list.
     */
    private int lastPosition = 0;
    private int lastPositionOffset = 0;

    /**
     * When non-null, onCreateLoader builds the loader over this list instead of running a search.
     */
    private List<MapLocation> data;
	
	@Inject InternalIntents internalIntents;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection has to come first because prefs is read on the next line.
		LDSTools.injectFragment(this);

		// The temple layer is only requested when advanced maps are enabled in prefs.
		searchLayers = prefs.enableAdvancedMaps() ? "location,wards,stakes,temple" : "location,wards,stakes";

		if( savedInstanceState != null )
			data = (ArrayList<MapLocation>)savedInstanceState.getSerializable(SAVE_DATA);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast is needed because Bundle stores Serializable values; a null data is stored as
		// null.
		outState.putSerializable(SAVE_DATA, (ArrayList<MapLocation>)data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.list_basic, container, false);
        ButterKnife.inject(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The spinner stays visible until onLoadFinished hides it.
        getActivity().setProgressBarIndeterminateVisibility(true);

		Intent intent = getActivity().getIntent();

		if (intent != null) {
			// A ready result list takes priority, and in that case searchText and
			// searchLatLngBounds stay null.
			if( intent.hasExtra("RESULTS") )
				this.data = (ArrayList<MapLocation>)intent.getSerializableExtra("RESULTS");
			else {
				this.searchText = intent.getStringExtra("SEARCH_TEXT");

				// Missing extras default to 0, so, for example, if all four are absent the box
				// collapses to the single point at latitude 0, longitude 0.
				double northEastLat = intent.getDoubleExtra("NE_LAT_BOUNDS", 0);
				double northEastLng = intent.getDoubleExtra("NE_LNG_BOUNDS", 0);
				double southWestLat = intent.getDoubleExtra("SW_LAT_BOUNDS", 0);
				double southWestLng = intent.getDoubleExtra("SW_LNG_BOUNDS", 0);
				// LatLngBounds takes the southwest corner first and the northeast corner second.
				this.searchLatLngBounds = new LatLngBounds(new LatLng(southWestLat, southWestLng), new LatLng(northEastLat, northEastLng));
			}
		}

		// Id 0 is the same id onLoadMoreResults looks up; if a loader with that id already exists,
		// the LoaderManager reuses it instead of calling onCreateLoader again.
		getLoaderManager().initLoader(0, savedInstanceState, this);
	}

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        MapLocation mapLocation = listAdapter.getItem(position);
        if( mapLocation != null ) {
            switch (mapLocation.getMapItemType()) {
                case LOCATION:
                case TEMPLE:
                    internalIntents.showMapLocation(getActivity(), mapLocation);
                    break;
                case WARD:
                case STAKE:
                    internalIntents.showMapWardDetails(getActivity(), mapLocation.getMapItemID());
                    break;
                case HOUSEHOLD:
                    // Household IDs must be numeric strings here, because parseLong throws
                    // NumberFormatException otherwise.
                    internalIntents.showHousehold(getActivity(), Long.parseLong(mapLocation.getMapItemID()));
                    break;
                case UNKNOWN:
                    // An UNKNOWN row does not open a screen; clicking it triggers a reload through
                    // the same loader.
                    onLoadMoreResults();
                    break;
            }
        }
    }

	@Override
	public Loader<List<MapLocation>> onCreateLoader(int i, Bundle bundle) {
		// The choice depends on whether data was set, either from saved state or from the
		// "RESULTS" extra.
		return data != null ? new MapsResultsListLoader(LDSTools.getApplication(this), data)
				: new MapsResultsListLoader(LDSTools.getApplication(this), searchText, searchLatLngBounds, searchLayers);
	}

	@Override
	public void onLoadFinished(Loader<List<MapLocation>> listLoader, List<MapLocation> data) {
		// A new adapter is built for each result; the parameter shadows the data field, so the
		// field is left unchanged.
		listAdapter = new MapsResultsListAdapter(getActivity(), data);
		listView.setAdapter(listAdapter);
		getActivity().setProgressBarIndeterminateVisibility(false);
        // Reapplies the row and pixel offset saved before a reload.
        listView.setSelectionFromTop(lastPosition, lastPositionOffset);
	}

	@Override
	public void onLoaderReset(Loader<List<MapLocation>> listLoader) {
		// The cast relies on every loader for this fragment coming from onCreateLoader.
		MapsResultsListLoader loader = (MapsResultsListLoader) listLoader;
		loader.resetData();

		// Clear the data in the adapter
		if (listAdapter != null)
			listAdapter.notifyDataSetInvalidated();
	}

	public void onLoadMoreResults() {
		getActivity().setProgressBarIndeterminateVisibility(true);
		Loader<List<MapLocation>> loader = getLoaderManager().getLoader(0);
		// onContentChanged makes the started loader load again, and the new list arrives in
		// onLoadFinished.
		loader.onContentChanged();

        // Save our scroll position
        lastPosition = listView.getFirstVisiblePosition();
        // Child 0 is the first visible row. Its top is negative when it is partly scrolled off,
        // for example -40 px, and setSelectionFromTop later restores that same offset. An empty
        // list has no child, so the offset becomes 0.
        View v = listView.getChildAt(0);
        lastPositionOffset = (v == null) ? 0 : v.getTop();
	}

}
