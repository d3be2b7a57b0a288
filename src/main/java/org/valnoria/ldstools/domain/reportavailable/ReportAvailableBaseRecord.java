/*
 * Base record for REPORT_AVAILABLE rows, which link a unit to a report type and a display order.
 * It holds the table's names and SQL as constants, keeps one row's values in fields, and converts
 * them to and from ContentValues and Cursor for the dbtools base classes. The report type is
 * stored as its enum ordinal in REPORT_TYPE_ID and read back by indexing ReportType.values(), so
 * the enum's declaration order must match the REPORT_TYPE ids.
 */
package org.valnoria.ldstools.domain.reportavailable;

import android.content.ContentValues;
import android.database.Cursor;

import org.dbtools.android.domain.AndroidBaseRecord;
import org.valnoria.ldstools.domain.reporttype.ReportType;

/**
 * Object Representation of Table:  REPORT_AVAILABLE
 */
public abstract class ReportAvailableBaseRecord extends AndroidBaseRecord {

    public static final String DATABASE = "ldstoolz";

    public static final String TABLE = "REPORT_AVAILABLE";
    public static final String FULL_TABLE = "ldstoolz.REPORT_AVAILABLE";

    public static final String C_ID = "_id";
    public static final String C_REPORT_TYPE = "REPORT_TYPE_ID";
    public static final String C_UNIT_ID = "UNIT_ID";
    public static final String C_REPORT_ORDER = "REPORT_ORDER";

    public static final String FULL_C_ID = "REPORT_AVAILABLE._id";
    public static final String FULL_C_REPORT_TYPE = "REPORT_AVAILABLE.REPORT_TYPE_ID";
    public static final String FULL_C_UNIT_ID = "REPORT_AVAILABLE.UNIT_ID";
    public static final String FULL_C_REPORT_ORDER = "REPORT_AVAILABLE.REPORT_ORDER";

    /** The primary key column name */
    public static final String PRIMARY_KEY_COLUMN = "_id";

    /**
     * SQL to create the table
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS REPORT_AVAILABLE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,REPORT_TYPE_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,REPORT_ORDER INTEGER NOT NULL,FOREIGN KEY (REPORT_TYPE_ID) REFERENCES REPORT_TYPE (_id));";

    /** SQL to drop the table */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS REPORT_AVAILABLE;";

    /**
     * Column order used for queries; the primary key comes first, then the three data columns.
     */
    static final String[] ALL_KEYS = new String[] {
        PRIMARY_KEY_COLUMN,
        "REPORT_TYPE_ID",
        "UNIT_ID",
        "REPORT_ORDER",
    };

    /**
     * Zero means the row has not been stored yet; see isNewRecord.
     */
    private long id = 0;
    /**
     * Starts as UNKNOWN so getContentValues works on a record whose type was never set.
     */
    private ReportType reportType = ReportType.UNKNOWN;
    private long unitId = 0;
    private int reportOrder = 0;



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
        return ReportAvailableBaseRecord.PRIMARY_KEY_COLUMN;
    }

    @Override
    public long getPrimaryKeyId() {
        return this.id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }

    @Override
    public String[] getAllKeys() {
        // Returns a copy so callers cannot change the shared array.
        return ALL_KEYS.clone();
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        // The _id column is not included; the report type is written as its ordinal number.
        contentValues.put("REPORT_TYPE_ID", Integer.valueOf(reportType.ordinal()));
        contentValues.put("UNIT_ID", Long.valueOf(unitId));
        contentValues.put("REPORT_ORDER", Integer.valueOf(reportOrder));

        return contentValues;
    }

    public void setContent(ContentValues contentValues) {

        // Each key must be present: a missing value unboxes null and throws NullPointerException,
        // and a type number outside ReportType's range throws ArrayIndexOutOfBoundsException. The
        // id is left unchanged.
        reportType = ReportType.values()[contentValues.getAsInteger("REPORT_TYPE_ID")];
        unitId = contentValues.getAsLong("UNIT_ID");
        reportOrder = contentValues.getAsInteger("REPORT_ORDER");
    }

    @Override
    public void setContent(Cursor cursor) {

        // Columns are looked up by name, so the cursor may list them in any order; a missing
        // column throws IllegalArgumentException.
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        this.reportType = ReportType.values()[cursor.getInt(cursor.getColumnIndexOrThrow("REPORT_TYPE_ID"))];
        this.unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"));
        this.reportOrder = cursor.getInt(cursor.getColumnIndexOrThrow("REPORT_ORDER"));
    }

    @Override
    public String toString() {
        String str = "\n";

        str += "id = " + id + "\n";
        str += "reportType = " + reportType + "\n";
        str += "unitId = " + unitId + "\n";
        str += "reportOrder = " + reportOrder + "\n";

        return str;
    }

    @Override
    public boolean isNewRecord() {
        // A record counts as new until it has a positive id, so the default 0 marks an unsaved
        // row.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public int getReportOrder() {
        return reportOrder;
    }

    public void setReportOrder(int reportOrder) {
        this.reportOrder = reportOrder;
    }
}
