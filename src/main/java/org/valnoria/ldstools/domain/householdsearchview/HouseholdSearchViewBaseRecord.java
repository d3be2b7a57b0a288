/*
 * Holds one row of the HOUSEHOLD_SEARCH_VIEW view as six typed fields. It converts that row to and
 * from Android ContentValues and Cursor rows for the dbtools record base class. Column names are
 * kept as constants, both bare and prefixed with the view name. ALL_KEYS fixes the column order
 * that getAllKeys, getContentValues and both setContent methods follow. The record has no primary
 * key: the key accessors return null or 0 and ignore writes, so isNewRecord returns true for every
 * instance.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import android.content.ContentValues;
import android.database.Cursor;

import org.dbtools.android.domain.AndroidBaseRecord;

public abstract class HouseholdSearchViewBaseRecord extends AndroidBaseRecord {
    public static final String TABLE = "HOUSEHOLD_SEARCH_VIEW";
    public static final String DATABASE = "ldstoolz";
    /**
     * Qualifies the view with the database name, giving "ldstoolz.HOUSEHOLD_SEARCH_VIEW", while
     * the FULL_C_ constants below carry only the view name, e.g. "HOUSEHOLD_SEARCH_VIEW.UNIT_ID".
     */
    public static final String FULL_TABLE = DATABASE+"."+TABLE;

    // Columns
    public static final String C_ID = "_id";
    public static final String C_STAKE_UNIT_ID = "STAKE_UNIT_ID";
    public static final String C_UNIT_ID = "UNIT_ID";
    public static final String C_SUGGEST_TEXT1 = "suggest_text_1";
    public static final String C_SUGGEST_TEXT2 = "suggest_text_2";
    public static final String C_SEARCH_TEXT = "search_text";

    // Table Columns
    public static final String FULL_C_ID = TABLE+"."+C_ID;
    public static final String FULL_C_STAKE_UNIT_ID = TABLE+"."+C_STAKE_UNIT_ID;
    public static final String FULL_C_UNIT_ID = TABLE+"."+C_UNIT_ID;
    public static final String FULL_C_SUGGEST_TEXT1 = TABLE+"."+C_SUGGEST_TEXT1;
    public static final String FULL_C_SUGGEST_TEXT2 = TABLE+"."+C_SUGGEST_TEXT2;
    public static final String FULL_C_SEARCH_TEXT = TABLE+"."+C_SEARCH_TEXT;

    /**
     * The order here matches the put order in getContentValues and the reads in both setContent
     * methods.
     */
    static final String[] ALL_KEYS = new String[] {
        C_ID,
        C_STAKE_UNIT_ID,
        C_UNIT_ID,
        C_SUGGEST_TEXT1,
        C_SUGGEST_TEXT2,
        C_SEARCH_TEXT
    };

    /**
     * Ids start as null and text fields as empty strings until setContent or a setter fills them.
     */
    private Long id = null;
    private Long stakeUnitId = null;
    private Long unitId = null;
    private String suggestText1 = "";
    private String suggestText2 = "";
    private String searchText = "";
    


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
        // A view row has no id column, so no key column is named; getPrimaryKeyId and
        // setPrimaryKeyId below follow suit.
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
        // Returns a copy so a caller editing the array cannot change ALL_KEYS for every record.
        return ALL_KEYS.clone();
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        // Null Long ids are put as null values rather than left out, so every column appears in
        // the result.
        values.put(C_ID, id);
        values.put(C_STAKE_UNIT_ID, stakeUnitId);
        values.put(C_UNIT_ID, unitId);
        values.put(C_SUGGEST_TEXT1, suggestText1);
        values.put(C_SUGGEST_TEXT2, suggestText2);
        values.put(C_SEARCH_TEXT, searchText);

        return values;
    }

    public void setContent(ContentValues values) {
        // getAsLong and getAsString return null for a missing key, so a partial ContentValues
        // leaves those fields null rather than at their defaults.
        id = values.getAsLong(C_ID);
        stakeUnitId = values.getAsLong(C_STAKE_UNIT_ID);
        unitId = values.getAsLong(C_UNIT_ID);
        suggestText1 = values.getAsString(C_SUGGEST_TEXT1);
        suggestText2 = values.getAsString(C_SUGGEST_TEXT2);
        searchText = values.getAsString(C_SEARCH_TEXT);
    }
    
    @Override
    public void setContent(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any of these
        // columns, so the query must select all six.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID));
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID));
        suggestText1 = cursor.getString(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT1));
        suggestText2 = cursor.getString(cursor.getColumnIndexOrThrow(C_SUGGEST_TEXT2));
        searchText = cursor.getString(cursor.getColumnIndexOrThrow(C_SEARCH_TEXT));
    }

    @Override
    public String toString() {
        // Starts with a newline and puts each field on its own line, for logging.
        String s = "\n";

        s += "id = " + id + "\n";
        s += "stakeUnitId = " + stakeUnitId + "\n";
        s += "unitId = " + unitId + "\n";
        s += "suggestText1 = " + suggestText1 + "\n";
        s += "suggestText2 = " + suggestText2 + "\n";
        s += "searchText = " + searchText + "\n";

        return s;
    }


    @Override
    public boolean isNewRecord() {
        // getPrimaryKeyId always returns 0 here, so this always reports true.
        return getPrimaryKeyId() <= 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStakeUnitId() {
        return stakeUnitId;
    }
    public void setStakeUnitId(Long stakeUnitId) {
        this.stakeUnitId = stakeUnitId;
    }
    public Long getUnitId() {
        return unitId;
    }
    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
    public String getSuggestText1() {
        return suggestText1;
    }
    public void setSuggestText1(String suggestText1) {
        this.suggestText1 = suggestText1;
    }
    public String getSuggestText2() {
        return suggestText2;
    }
    public void setSuggestText2(String suggestText2) {
        this.suggestText2 = suggestText2;
    }
    public String getSearchText() {
        return searchText;
    }
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
