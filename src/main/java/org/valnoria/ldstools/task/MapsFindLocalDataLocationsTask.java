/*
 * Runs a background query for households inside the given map bounds, for a unit or for one
 * household. It turns each household into a screen point through the Projection and merges points
 * that lie less than one pin width apart into a single map item. init must be called before
 * execute, and the four @Inject fields must be filled first. onPostExecute passes a non-empty
 * result to the listener, if one is set.
 */
package org.valnoria.ldstools.task;

import android.app.Application;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.api.maps.LDSMapItem;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemView;
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.util.MapUtil;

import timber.log.Timber;

/**
 * Finds household locations within the map bounds in the background,
 * clustering households whose pins would overlap on screen.
 */
public class MapsFindLocalDataLocationsTask extends AsyncTask<Void, Void, List<LDSMapItem>> {

    private LatLngBounds bounds;
    private Projection projection;
    /**
     * 0 means no household filter. Only the four-argument init sets it, so the three-argument init
     * keeps whatever value was there before.
     */
    private long householdId = 0;
    private LDSMapsLocalDataLocationsListener mapLocationListener;
    private long unitId;
    @Inject
    Application context;
    @Inject
    HouseholdMapItemViewManager householdMapItemManager;
    @Inject
    MapUtil mapUtil;
    @Inject
    LdsUnitManager unitManager;


    public MapsFindLocalDataLocationsTask() {
    }

    public void init(LatLngBounds bounds, Projection projection, long unitId) {
        this.bounds = bounds;
        this.projection = projection;
        this.unitId = unitId;
    }

    public void init(LatLngBounds bounds, Projection projection, long unitId, long householdId) {
        this.bounds = bounds;
        this.projection = projection;
        this.unitId = unitId;
        this.householdId = householdId;
    }

    @Override
    protected List<LDSMapItem> doInBackground(Void... params) {
        // Any exception becomes an empty list, which onPostExecute treats like "nothing found", so
        // the listener is not called.
        try {
            return getLocations();
        } catch (Exception e) {
            Timber.e(e, "Failed to find local locations");
            return new ArrayList<>();
        }
    }

    private List<LDSMapItem> getLocations() {
        long startTime = System.currentTimeMillis();

        List<HouseholdMapItemView> dbHouseholdLocations;
        // When the unit is a stake, 0 is passed as the unit id to the query instead of unitId.
        final long finalUnitId = unitManager.isStake(unitId) ? 0 : unitId;

        if (householdId == 0) {
            dbHouseholdLocations = householdMapItemManager.findAllByLatLngBoundsAndUnit(bounds, finalUnitId);
        } else {
            dbHouseholdLocations = householdMapItemManager.findAllByLatLngBoundsAndUnitAndHouseholdId(bounds, finalUnitId, householdId);
        }

        if (dbHouseholdLocations == null || dbHouseholdLocations.isEmpty()) {
            return new ArrayList<>();
        }

        List<LDSMapItem> resultLocations = new ArrayList<>(dbHouseholdLocations.size());

        // The bitmap width of the household circle drawable is the clustering threshold in screen
        // pixels. If the drawable is not a BitmapDrawable, the cast throws, and doInBackground
        // catches it.
        final BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(MapItemType.HOUSEHOLD.getResCircleId());

        if (bitmapDrawable == null || bitmapDrawable.getBitmap() == null) {
            return new ArrayList<>();
        }

        final int pinWidth = bitmapDrawable.getBitmap().getWidth();

        // Greedy single pass: each household joins the first result item within pinWidth of it,
        // otherwise it starts a new item. Example with pinWidth 40: points at x=0, 30, 60 on one
        // row. 30 joins the item at 0 (distance 30), while 60 is measured against that item at 0
        // (distance 60) and becomes a new item. The outcome therefore depends on the query's
        // order.
        for (HouseholdMapItemView householdLocation : dbHouseholdLocations) {
            boolean clustered = false;

            Point householdPosition = householdLocation.getScreenPosition(projection);

            for (LDSMapItem ldsResultLocation : resultLocations) {
                if (mapUtil.distFrom(householdPosition, ldsResultLocation.getScreenPosition()) < pinWidth) {
                    ldsResultLocation.addToCluster(new LDSMapItem(householdLocation, projection));
                    clustered = true;
                    break;
                }
            }

            if (!clustered) {
                resultLocations.add(new LDSMapItem(householdLocation, projection));
            }
        }

        Timber.d("MapsFindLocalDataLocationsTask: " + (System.currentTimeMillis() - startTime) + "ms");

        return resultLocations;
    }

    @Override
    protected void onPostExecute(List<LDSMapItem> ldsLocations) {
        // A null or empty list never reaches the listener, so the callback always receives at
        // least one item.
        if (mapLocationListener != null && ldsLocations != null && !ldsLocations.isEmpty()) {
            mapLocationListener.onLDSHouseholdLocationsFound(ldsLocations);
        }
    }

    public void setMapLocationListener(LDSMapsLocalDataLocationsListener mapLocationListener) {
        this.mapLocationListener = mapLocationListener;
    }

    /**
     * Called on the main thread from onPostExecute with the clustered items.
     */
    public interface LDSMapsLocalDataLocationsListener {
        void onLDSHouseholdLocationsFound(List<LDSMapItem> ldsMapItems);
    }

}
