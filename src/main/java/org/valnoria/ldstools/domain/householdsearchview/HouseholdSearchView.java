/*
 * Defines a database view that merges name, phone and address matches into one searchable set of
 * rows. Each row carries an _id plus the stake unit id and unit id, so results can be narrowed by
 * unit. It also carries suggest_text_1, suggest_text_2 and search_text columns for search
 * suggestions. The record itself adds only constructors and accessors for the view's DROP and
 * CREATE SQL. Loading from a Cursor or ContentValues is left to the inherited setContent.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import android.content.ContentValues;
import android.database.Cursor;

public class HouseholdSearchView extends HouseholdSearchViewBaseRecord {

    public static final String DROP_VIEW = "DROP VIEW IF EXISTS HOUSEHOLD_SEARCH_VIEW;";
    /**
     * Four SELECTs are combined with UNION, which also drops duplicate rows. The first gives each
     * person's preferred name with the household couple name. The second and third give the
     * household head's id with the household phone and first address line. The fourth gives each
     * person's own phone. Household branches use HEAD_INDIVIDUAL_ID as _id, so a household match
     * points at its head person.
     */
    public static final String CREATE_VIEW = "CREATE VIEW IF NOT EXISTS HOUSEHOLD_SEARCH_VIEW AS SELECT INDIVIDUAL._id AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, INDIVIDUAL.PREFERRED_NAME AS suggest_text_1, COUPLE_NAME AS suggest_text_2, INDIVIDUAL.PREFERRED_NAME AS search_text FROM HOUSEHOLD JOIN INDIVIDUAL ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id UNION SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.PHONE AS suggest_text_2, HOUSEHOLD.PHONE AS search_text FROM HOUSEHOLD JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id UNION SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.ADDRESS1 AS search_text, HOUSEHOLD.ADDRESS1 AS search_text FROM HOUSEHOLD JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id UNION SELECT INDIVIDUAL._id AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, INDIVIDUAL.PREFERRED_NAME AS suggest_text_1, INDIVIDUAL.PHONE AS suggest_text_2, INDIVIDUAL.PHONE AS search_text FROM HOUSEHOLD JOIN INDIVIDUAL ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id";

    /**
     * Shared column prefix for the household branches. Each of these ends with a trailing comma
     * and space, so a search column must be appended after it.
     */
    private static final String SHARED_COLUMNS = "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, ";
    private static final String SHARED_JOIN_UNIT = " FROM HOUSEHOLD JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id";
    private static final String HOME_PHONE_COLS = "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.PHONE AS suggest_text_2, HOUSEHOLD.PHONE AS search_text";
    private static final String HOME_ADDRESS_COLS = "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.ADDRESS1 AS search_text, HOUSEHOLD.ADDRESS1 AS search_text";
    /**
     * Same text as HOME_PHONE_COLS followed by SHARED_JOIN_UNIT. It is identical to the second
     * branch of CREATE_VIEW.
     */
    private static final String HOUSEHOLD_HOME_PHONE_QUERY = "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.PHONE AS suggest_text_2, HOUSEHOLD.PHONE AS search_text FROM HOUSEHOLD JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id";
    /**
     * Same text as HOME_ADDRESS_COLS followed by SHARED_JOIN_UNIT. It is identical to the third
     * branch of CREATE_VIEW.
     */
    private static final String HOUSEHOLD_HOME_ADDRESS_QUERY = "SELECT HOUSEHOLD.HEAD_INDIVIDUAL_ID AS _id, UNIT.LDS_STAKE_ID AS STAKE_UNIT_ID, UNIT._id AS UNIT_ID, HOUSEHOLD.COUPLE_NAME AS suggest_text_1, HOUSEHOLD.ADDRESS1 AS search_text, HOUSEHOLD.ADDRESS1 AS search_text FROM HOUSEHOLD JOIN UNIT ON HOUSEHOLD.UNIT_ID = UNIT._id";

    public HouseholdSearchView(Cursor cursor) {
        // Fills the record's fields from the cursor's current row.
        setContent(cursor);
    }

    public HouseholdSearchView(ContentValues values) {
        // Fills the record's fields from the given column values.
        setContent(values);
    }

    public HouseholdSearchView() {
    }

    /**
     * Helper method to return the DROP SQL for this View
     */
    public String getDropSql() {
        return DROP_VIEW;
    }

    /**
     * Helper method to return the CREATE SQL for creating this View
     */
    public String getCreateSql() {
        return CREATE_VIEW;
    }

}
