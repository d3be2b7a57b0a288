package org.valnoria.ldstools.loader;

import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.api.LDSMapsService;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationSearch;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.util.MapUtil;

/**
 * Loads map location search results
 */
public class MapsResultsListLoader extends AsyncTaskLoader<List<MapLocation>> {

    /**
     * Log tag used when a search request fails.
     */
    public static final String TAG = LDSTools.createTag(MapsResultsListLoader.class);
    /**
     * Page size asked of the maps search service on each load.
     */
    public static final int MAX_RESULTS = 20;
    private LatLngBounds latLngBounds;
    private String searchText;
    private String layers;
    /**
     * When true, loads return the list given by the caller and the service is never queried.
     */
    private boolean useProvidedData = false;

    /** could either be provided from calling Activity or queried from Service */
    private List<MapLocation> data = new ArrayList<>();

    @Inject
    LDSMapsService ldsMapsService;
    @Inject
    MapUtil mapUtil;

    /**
     * Search mode: each load queries the maps service with the given text, bounds and layers.
     */
    public MapsResultsListLoader(LDSTools application, String searchText,
                                 LatLngBounds latLngBounds, String layers) {
        super(application);
        // Injection must run before any load so the service and map utility fields are set.
        application.inject(this);
        this.searchText = searchText;
        this.latLngBounds = latLngBounds;
        this.layers = layers;
    }

    /**
     * Provided-data mode: the given list is returned as is and resetData leaves it untouched.
     */
    public MapsResultsListLoader(LDSTools application, List<MapLocation> data) {
        super(application);
        application.inject(this);
        this.data = data;
        this.useProvidedData = true;
    }

    @Override
    protected void onStartLoading() {
        // Every start forces a new load; no cached result is delivered first.
        forceLoad();
    }

    @Override
    public List<MapLocation> loadInBackground() {

        if (useProvidedData) {
            return data;
        }

        try {
            // keeps all of the already loaded items and appends the next page after them
            int index = data.size() - 1;
            // Example: with 5 items loaded, index is 4, the request starts at 5 and items 0 to 4
            // are copied. With no items, index is -1, the start is 0 and nothing is copied.
            List<DtoMapLocationSearch> results = ldsMapsService.search(searchText, mapUtil.buildBoundsQueryParam(latLngBounds), index + 1, MAX_RESULTS, layers);
            if (results == null) {
                // A null result yields an empty list but leaves the stored data as it was.
                return new ArrayList<>();
            }
            List<MapLocation> newData = new ArrayList<>(index + results.size() + 1);
            for (int i = 0; i <= index; i++) {
                newData.add(data.get(i));
            }
            newData.addAll(results);

            data = newData;
        } catch (Exception e) {
            // On failure the previously loaded list is returned unchanged.
            Log.e(TAG, "failed to get search results", e);
        }
        return data;
    }

    /**
     * Resets the loaded data so memory can be recovered
     */
    public void resetData() {
        // Only a list this loader built is cleared; a caller's list stays intact.
        if (data != null && !useProvidedData) {
            data.clear();
            data = null;
        }
    }
}
