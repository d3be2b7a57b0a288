/*
 * Connects the generic AndroidBaseManager to the UNIT table: it takes the table, database, key
 * column and DDL from UnitBaseRecord and creates Unit instances for rows. Every database getter
 * goes through the injected DatabaseManager.
 */
package org.valnoria.ldstools.domain.unit;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

public abstract class UnitBaseManager extends AndroidBaseManager<Unit> {


	/**
	 * Package-private so the injection adapter in this package can assign it. Until injection
	 * runs, each database getter throws NullPointerException.
	 */
	@Inject
	DatabaseManager databaseManager;

	@Override
	public String getDatabaseName() {
		return UnitBaseRecord.DATABASE;
	}

    @Override
    public Unit newRecord() {
        return new Unit();
    }

    @Override
    public String getTableName() {
        return UnitBaseRecord.TABLE;
    }

    @Override
    public String[] getAllKeys() {
        return Unit.ALL_KEYS;
    }

    @Override
    public SQLiteDatabase getReadableDatabase(String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    /**
     * Opens the database named by getDatabaseName, which is ldstoolz.
     */
    public SQLiteDatabase getReadableDatabase() {
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    @Override
    public SQLiteDatabase getWritableDatabase(String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    public SQLiteDatabase getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Override
    public String getPrimaryKey() {
        return UnitBaseRecord.PRIMARY_KEY_COLUMN;
    }

    @Override
	public String getDropSql() {
    	return UnitBaseRecord.DROP_TABLE;
	}

	@Override
    public String getCreateSql() {
        // Unit inherits CREATE_TABLE from UnitBaseRecord.
        return Unit.CREATE_TABLE;
    }
}
