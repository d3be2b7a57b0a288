/*
 * Holds one row of the UNIT table and converts it to and from Android storage types. The class
 * constants give the DDL and column names. getContentValues writes each field under its column
 * name, and the two setContent methods read a row back from ContentValues or from a Cursor.
 * UnitType is stored as its ordinal and the five user flags as booleans, which the Cursor path
 * reads as integers, so the enum order and the column list must stay in step with the schema.
 */
package org.valnoria.ldstools.domain.unit;

import android.content.ContentValues;
import android.database.Cursor;

import org.dbtools.android.domain.AndroidBaseRecord;

public abstract class UnitBaseRecord extends AndroidBaseRecord {
	/**
	 * Stored by ordinal: STAKE 0, WARD 1, BRANCH 2. Reordering or inserting constants would make
	 * saved rows read back as a different type.
	 */
	public enum UnitType {
		STAKE,
		WARD,
		BRANCH
	}


    /**
     * Unlike the lookup tables, _id has no AUTOINCREMENT. The flag columns default to 0, which
     * setContent(Cursor) reads as false.
     */
    public static final String CREATE_TABLE =   "CREATE TABLE IF NOT EXISTS UNIT (_id INTEGER NOT NULL PRIMARY KEY," +
			    	    "LDS_AREA_ID INTEGER NOT NULL," +
			    	    "LDS_STAKE_ID INTEGER NOT NULL," +
			    	    "UNIT_NAME TEXT NOT NULL," +
			    	    "UNIT_TYPE INTEGER," +
			    	    "USER_WARD INTEGER DEFAULT 0," +
			    	    "USER_HAS_CALLING_IN_UNIT INTEGER DEFAULT 0," +
			    	    "USER_STAKE_ADMIN_RIGHTS INTEGER DEFAULT 0," +
			    	    "USER_WARD_ADMIN_RIGHTS INTEGER DEFAULT 0," +
			    	    "USER_PHOTO_ADMIN_RIGHTS INTEGER DEFAULT 0" +
			    	");";

    /**
     * Removes the UNIT table and all its rows; IF EXISTS keeps the statement from failing when the
     * table is absent.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS UNIT;";


    public static final String DATABASE = "ldstoolz";
    public static final String TABLE = "UNIT";
    public static final String FULL_TABLE = "ldstoolz.UNIT";

    public static final String C_ID = "_id";
    public static final String C_LDS_AREA_ID = "LDS_AREA_ID";
    public static final String C_LDS_STAKE_ID = "LDS_STAKE_ID";
    public static final String C_UNIT_NAME = "UNIT_NAME";
    public static final String C_UNIT_TYPE = "UNIT_TYPE";
    public static final String C_USER_WARD = "USER_WARD";
    public static final String C_USER_HAS_CALLING_IN_UNIT = "USER_HAS_CALLING_IN_UNIT";
    public static final String C_USER_STAKE_ADMIN_RIGHTS = "USER_STAKE_ADMIN_RIGHTS";
    public static final String C_USER_WARD_ADMIN_RIGHTS = "USER_WARD_ADMIN_RIGHTS";
    public static final String C_USER_PHOTO_ADMIN_RIGHTS = "USER_PHOTO_ADMIN_RIGHTS";

    public static final String FULL_C_ID = "UNIT._id";
    public static final String FULL_C_LDS_AREA_ID = "UNIT.LDS_AREA_ID";
    public static final String FULL_C_LDS_STAKE_ID = "UNIT.LDS_STAKE_ID";
    public static final String FULL_C_UNIT_NAME = "UNIT.UNIT_NAME";
    public static final String FULL_C_UNIT_TYPE = "UNIT.UNIT_TYPE";
    public static final String FULL_C_USER_WARD = "UNIT.USER_WARD";
    public static final String FULL_C_USER_HAS_CALLING_IN_UNIT = "UNIT.USER_HAS_CALLING_IN_UNIT";
    public static final String FULL_C_USER_STAKE_ADMIN_RIGHTS = "UNIT.USER_STAKE_ADMIN_RIGHTS";
    public static final String FULL_C_USER_WARD_ADMIN_RIGHTS = "UNIT.USER_WARD_ADMIN_RIGHTS";
    public static final String FULL_C_USER_PHOTO_ADMIN_RIGHTS = "UNIT.USER_PHOTO_ADMIN_RIGHTS";



    public static final String PRIMARY_KEY_COLUMN = "_id";

	/**
	 * Column order here matches the schema and getContentValues; UnitBaseManager returns this
	 * array as its key list.
	 */
	static final String[] ALL_KEYS = new String[] {
		C_ID,
		C_LDS_AREA_ID,
		C_LDS_STAKE_ID,
		C_UNIT_NAME,
		C_UNIT_TYPE,
		C_USER_WARD,
		C_USER_HAS_CALLING_IN_UNIT,
		C_USER_STAKE_ADMIN_RIGHTS,
		C_USER_WARD_ADMIN_RIGHTS,
		C_USER_PHOTO_ADMIN_RIGHTS
	};

	/**
	 * An id of 0 marks an unsaved record, since isNewRecord is true for any id of 0 or less.
	 */
	private long id = 0;
	private long ldsAreaId = 0;
	private long ldsStakeId = 0;
	private String unitName = "";
	/**
	 * A new record is a ward until set otherwise.
	 */
	private UnitType unitType = UnitType.WARD;
	/**
	 * These flags are boxed, so a setter can store null; their defaults are false.
	 */
	private Boolean userWard = false;
	private Boolean userHasCallingInUnit = false;
	private Boolean userStakeAdminRights = false;
	private Boolean userWardAdminRights = false;
	private Boolean userPhotoAdminRights = false;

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
		return C_ID;
	}

	@Override
	public long getPrimaryKeyId() {
		return id;
	}

	@Override
	public void setPrimaryKeyId(long id) {
		this.id = id;
	}

	@Override
    public String[] getAllKeys() {
        // Returns a copy, so changing the result leaves the shared ALL_KEYS untouched.
        return ALL_KEYS.clone();
    }

    @Override
    public ContentValues getContentValues() {
        // Builds a new map on each call and includes _id, so an unsaved record carries id 0.
        ContentValues values = new ContentValues();

        values.put(C_ID, id);
        values.put(C_LDS_AREA_ID, ldsAreaId);
        values.put(C_LDS_STAKE_ID, ldsStakeId);
        values.put(C_UNIT_NAME, unitName);
        // Writes the type's ordinal; for example, BRANCH is written as 2.
        values.put(C_UNIT_TYPE, unitType.ordinal());
        values.put(C_USER_WARD, userWard);
        values.put(C_USER_HAS_CALLING_IN_UNIT, userHasCallingInUnit);
        values.put(C_USER_STAKE_ADMIN_RIGHTS, userStakeAdminRights);
        values.put(C_USER_WARD_ADMIN_RIGHTS, userWardAdminRights);
        values.put(C_USER_PHOTO_ADMIN_RIGHTS, userPhotoAdminRights);


        return values;
    }

    public void setContent(ContentValues values) {
        // getAsLong returns a Long that is unboxed here, so a missing id, area or stake key throws
        // NullPointerException.
        id = values.getAsLong(C_ID);
        ldsAreaId = values.getAsLong(C_LDS_AREA_ID);
        ldsStakeId = values.getAsLong(C_LDS_STAKE_ID);
        unitName = values.getAsString(C_UNIT_NAME);
        // The stored integer indexes values(): 0 gives STAKE, 2 gives BRANCH, and any value
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        unitType = UnitType.values()[values.getAsInteger(C_UNIT_TYPE)];
        // The flags come back as Boolean objects and are null when their key is absent.
        userWard = values.getAsBoolean(C_USER_WARD);
        userHasCallingInUnit = values.getAsBoolean(C_USER_HAS_CALLING_IN_UNIT);
        userStakeAdminRights = values.getAsBoolean(C_USER_STAKE_ADMIN_RIGHTS);
        userWardAdminRights = values.getAsBoolean(C_USER_WARD_ADMIN_RIGHTS);
        userPhotoAdminRights = values.getAsBoolean(C_USER_PHOTO_ADMIN_RIGHTS);

    }

    @Override
    public void setContent(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // query must select every column in ALL_KEYS.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
        ldsAreaId = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_AREA_ID));
        ldsStakeId = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_STAKE_ID));
        unitName = cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME));
        unitType = UnitType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(C_UNIT_TYPE))];
        // Any nonzero integer counts as true, not only 1.
        userWard = (cursor.getInt(cursor.getColumnIndexOrThrow(C_USER_WARD)) != 0);
        userHasCallingInUnit = (cursor.getInt(cursor.getColumnIndexOrThrow(C_USER_HAS_CALLING_IN_UNIT)) != 0);
        userStakeAdminRights = (cursor.getInt(cursor.getColumnIndexOrThrow(C_USER_STAKE_ADMIN_RIGHTS)) != 0);
        userWardAdminRights = (cursor.getInt(cursor.getColumnIndexOrThrow(C_USER_WARD_ADMIN_RIGHTS)) != 0);
        userPhotoAdminRights = (cursor.getInt(cursor.getColumnIndexOrThrow(C_USER_PHOTO_ADMIN_RIGHTS)) != 0);

    }

    @Override
    public String toString() {
        // Starts with a newline and puts one field on each line; Unit overrides this to show only
        // the name.
        String text = "\n";
        text += "id = " + id + "\n";
        text += "ldsAreaId = " + ldsAreaId + "\n";
        text += "ldsStakeId = " + ldsStakeId + "\n";
        text += "unitName = " + unitName + "\n";
        text += "unitType = " + unitType + "\n";
        text += "userWard = " + userWard + "\n";
        text += "userHasCallingInUnit = " + userHasCallingInUnit + "\n";
        text += "userStakeAdminRights = " + userStakeAdminRights + "\n";
        text += "userWardAdminRights = " + userWardAdminRights + "\n";
        text += "userPhotoAdminRights = " + userPhotoAdminRights + "\n";

        return text;
    }

	public boolean isNewRecord() {
		return (getPrimaryKeyId() <= 0);
	}


    /**
     * Reads and writes the same field as getPrimaryKeyId and setPrimaryKeyId.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

	public long getLdsAreaId() {
		return ldsAreaId;
	}

	public void setLdsAreaId(long ldsAreaId) {
		this.ldsAreaId = ldsAreaId;
	}

	public long getLdsStakeId() {
		return ldsStakeId;
	}

	public void setLdsStakeId(long ldsStakeId) {
		this.ldsStakeId = ldsStakeId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public UnitType getUnitType() {
		return unitType;
	}

	public void setUnitType(UnitType unitType) {
		this.unitType = unitType;
	}

	/**
	 * Returns the boxed value, so unboxing it in a condition throws NullPointerException if null
	 * was set.
	 */
	public Boolean isUserWard() {
		return userWard;
	}

	public void setUserWard(Boolean userWard) {
		this.userWard = userWard;
	}

	public Boolean isUserHasCallingInUnit() {
		return userHasCallingInUnit;
	}

	public void setUserHasCallingInUnit(Boolean userHasCallingInUnit) {
		this.userHasCallingInUnit = userHasCallingInUnit;
	}

	public Boolean isUserStakeAdminRights() {
		return userStakeAdminRights;
	}

	public void setUserStakeAdminRights(Boolean userStakeAdminRights) {
		this.userStakeAdminRights = userStakeAdminRights;
	}

	public Boolean isUserWardAdminRights() {
		return userWardAdminRights;
	}

	public void setUserWardAdminRights(Boolean userWardAdminRights) {
		this.userWardAdminRights = userWardAdminRights;
	}

	public Boolean isUserPhotoAdminRights() {
		return userPhotoAdminRights;
	}

	public void setUserPhotoAdminRights(Boolean userPhotoAdminRights) {
		this.userPhotoAdminRights = userPhotoAdminRights;
	}
}
