/*
 * Wraps a row of INDIVIDUAL_MAP_ITEM_VIEW, one per individual joined to its household's unit,
 * coordinates and address, and turns its coordinates into a map LatLng and a screen Point.
 * CREATE_VIEW and DROP_VIEW supply the SQL that the base manager returns for creating and dropping
 * the view.
 */
package org.valnoria.ldstools.domain.individualmapitemview;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Point;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

public class IndividualMapItemView extends IndividualMapItemViewBaseRecord {

    public static final String CREATE_VIEW = "CREATE VIEW IF NOT EXISTS INDIVIDUAL_MAP_ITEM_VIEW AS " +
            "SELECT INDIVIDUAL._id, INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, HOUSEHOLD.UNIT_ID AS UNIT_ID, INDIVIDUAL.PREFERRED_NAME AS NAME, HOUSEHOLD_ORDER AS HOUSEHOLD_ORDER, HOUSEHOLD.LAT AS LAT, HOUSEHOLD.LNG AS LNG, HOUSEHOLD.ADDRESS1 AS ADDRESS1 FROM INDIVIDUAL "+
            "JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID";
    public static final String DROP_VIEW = "DROP VIEW IF EXISTS INDIVIDUAL_MAP_ITEM_VIEW;";

    private LatLng position;
    private Point screenPosition;

    public IndividualMapItemView(Cursor indiv) {
        setContent(indiv);
    }

    public IndividualMapItemView(ContentValues contentValues) {
        setContent(contentValues);
    }

    public IndividualMapItemView() { }


    public LatLng getMapItemPosition() {
        // cache this value
        if (position == null) {
            position = new LatLng(getLat(), getLng());
        }
        return position;
    }


    /**
     * Computed with the projection passed on each call, so pans and zooms are reflected.
     */
    public Point getScreenPosition(Projection projection) {
        screenPosition = projection.toScreenLocation(getMapItemPosition());
        return screenPosition;
    }


    public boolean hasLatLng() {
        LatLng pos = getMapItemPosition();
        // A coordinate of exactly 0 on either axis counts as missing: the defaults (0.0, 0.0) and
        // a point like (40.2, 0.0) both give false.
        return pos.latitude != 0 && pos.longitude != 0;
    }
}
