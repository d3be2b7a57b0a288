/*
 * Holds one row of INDIVIDUAL_MAP_ITEM_VIEW as eight typed fields. It converts that row to and
 * from Android ContentValues and Cursor rows for the dbtools record base class. Column names are
 * kept both bare and prefixed with the view name. ALL_KEYS fixes the column order shared by
 * getAllKeys, getContentValues and both setContent methods. With no primary key, the key accessors
 * return null or 0 and ignore writes, so isNewRecord reports every instance as new.
 */
package org.valnoria.ldstools.domain.individualmapitemview;

import android.content.ContentValues;
import android.database.Cursor;

import org.dbtools.android.domain.AndroidBaseRecord;

public abstract class IndividualMapItemViewBaseRecord extends AndroidBaseRecord {
    public static final String TABLE = "INDIVIDUAL_MAP_ITEM_VIEW";
    public static final String DATABASE = "ldstoolz";
    /**
     * Gives "ldstoolz.INDIVIDUAL_MAP_ITEM_VIEW", while the FULL_C_ names below carry only the view
     * name, e.g. "INDIVIDUAL_MAP_ITEM_VIEW.LAT".
     */
    public static final String FULL_TABLE = DATABASE+"."+TABLE;

    // Columns
    public static final String C_ID = "_id";
    public static final String C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID";
    public static final String C_UNIT_ID = "UNIT_ID";
    public static final String C_NAME = "NAME";
    public static final String C_HOUSEHOLD_ORDER = "HOUSEHOLD_ORDER";
    public static final String C_LAT = "LAT";
    public static final String C_LNG = "LNG";
    public static final String C_ADDRESS1 = "ADDRESS1";

    // Table Columns
    public static final String FULL_C_ID = TABLE+"."+C_ID;
    public static final String FULL_C_LDS_INDIVIDUAL_ID = TABLE+"."+C_LDS_INDIVIDUAL_ID;
    public static final String FULL_C_UNIT_ID = TABLE+"."+C_UNIT_ID;
    public static final String FULL_C_NAME = TABLE+"."+C_NAME;
    public static final String FULL_C_HOUSEHOLD_ORDER = TABLE+"."+C_HOUSEHOLD_ORDER;
    public static final String FULL_C_LAT = TABLE+"."+C_LAT;
    public static final String FULL_C_LNG = TABLE+"."+C_LNG;
    public static final String FULL_C_ADDRESS1 = TABLE+"."+C_ADDRESS1;

    static final String[] ALL_KEYS = new String[] {
        C_ID,
        C_LDS_INDIVIDUAL_ID,
        C_UNIT_ID,
        C_NAME,
        C_HOUSEHOLD_ORDER,
        C_LAT,
        C_LNG,
        C_ADDRESS1
    };

    /**
     * Ids and householdOrder start null, text empty, and lat and lng at 0.0, the value
     * IndividualMapItemView.hasLatLng treats as no location.
     */
    private Long id = null;
    private Long ldsIndividualId = null;
    private Long unitId = null;
    private String name = "";
    private Integer householdOrder = null;
    private Double lat = 0.0;
    private Double lng = 0.0;
    private String address1 = "";
    


    @Override
    public String getDatabaseName() {
        return DATABASE;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String getIdColumnName() {
        // The view exposes no key column, so none is named and getPrimaryKeyId below stays at 0.
        return null;
    }

    @Override
    public long getPrimaryKeyId() {
        return 0;
    }

    @Override
    public void setPrimaryKeyId(long id) {}

    @Override
    public String[] getAllKeys() {
        // Returns a copy so a caller cannot alter ALL_KEYS for other records.
        return ALL_KEYS.clone();
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        // Null boxed fields are put as null values, so all eight columns are always present in the
        // result.
        values.put(C_ID, id);
        values.put(C_LDS_INDIVIDUAL_ID, ldsIndividualId);
        values.put(C_UNIT_ID, unitId);
        values.put(C_NAME, name);
        values.put(C_HOUSEHOLD_ORDER, householdOrder);
        values.put(C_LAT, lat);
        values.put(C_LNG, lng);
        values.put(C_ADDRESS1, address1);

        return values;
    }

    public void setContent(ContentValues values) {
        // getAsLong, getAsInteger and getAsDouble return null for a missing or unconvertible key,
        // so lat or lng may become null here despite the 0.0 defaults.
        id = values.getAsLong(C_ID);
        ldsIndividualId = values.getAsLong(C_LDS_INDIVIDUAL_ID);
        unitId = values.getAsLong(C_UNIT_ID);
        name = values.getAsString(C_NAME);
        householdOrder = values.getAsInteger(C_HOUSEHOLD_ORDER);
        lat = values.getAsDouble(C_LAT);
        lng = values.getAsDouble(C_LNG);
        address1 = values.getAsString(C_ADDRESS1);
    }
    
    @Override
    public void setContent(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks one of the
        // eight columns, so queries must select them all.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
        ldsIndividualId = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID));
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID));
        name = cursor.getString(cursor.getColumnIndexOrThrow(C_NAME));
        // getInt yields a primitive, so householdOrder is never null after reading from a cursor
        // even though it is declared Integer.
        householdOrder = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ORDER));
        lat = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT));
        lng = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG));
        address1 = cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS1));
    }

    @Override
    public String toString() {
        // Starts with a newline and puts each field on its own line.
        String s = "\n";

        s += "id = " + id + "\n";
        s += "ldsIndividualId = " + ldsIndividualId + "\n";
        s += "unitId = " + unitId + "\n";
        s += "name = " + name + "\n";
        s += "householdOrder = " + householdOrder + "\n";
        s += "lat = " + lat + "\n";
        s += "lng = " + lng + "\n";
        s += "address1 = " + address1 + "\n";

        return s;
    }


    @Override
    public boolean isNewRecord() {
        // Always true, since getPrimaryKeyId always returns 0.
        return getPrimaryKeyId() <= 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLdsIndividualId() {
        return ldsIndividualId;
    }
    public void setLdsIndividualId(Long ldsIndividualId) {
        this.ldsIndividualId = ldsIndividualId;
    }
    public Long getUnitId() {
        return unitId;
    }
    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Integer getHouseholdOrder() {
        return householdOrder;
    }
    public void setHouseholdOrder(Integer householdOrder) {
        this.householdOrder = householdOrder;
    }
    public Double getLat() {
        return lat;
    }
    public void setLat(Double lat) {
        this.lat = lat;
    }
    public Double getLng() {
        return lng;
    }
    public void setLng(Double lng) {
        this.lng = lng;
    }
    public String getAddress1() {
        return address1;
    }
    public void setAddress1(String address1) {
        this.address1 = address1;
    }
}
