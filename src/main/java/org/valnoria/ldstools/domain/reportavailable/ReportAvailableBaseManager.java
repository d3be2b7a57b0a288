/*
 * Base data-access manager for the REPORT_AVAILABLE table. It gives the shared AndroidBaseManager
 * the table name, columns, key and SQL from ReportAvailableBaseRecord, and opens SQLCipher
 * databases through the injected DatabaseManager. databaseManager must be injected before any
 * database getter runs, or those calls throw NullPointerException.
 */
package org.valnoria.ldstools.domain.reportavailable;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

public abstract class ReportAvailableBaseManager extends AndroidBaseManager<ReportAvailable> {

	/**
	 * Package-private so the injection adapter in the same package can assign it directly.
	 */
	@Inject
	DatabaseManager databaseManager;

    @Override
	public String getDatabaseName() {
        return ReportAvailableBaseRecord.DATABASE;
    }

    @Override
    public ReportAvailable newRecord() {
        return new ReportAvailable();
    }

	@Override
	public String getTableName() {
		return ReportAvailableBaseRecord.TABLE;
	}

	@Override
	public String[] getAllKeys() {
		return ReportAvailable.ALL_KEYS;
	}

	@Override
	public SQLiteDatabase getReadableDatabase(String databaseName) {
		return databaseManager.getReadableDatabase(databaseName);
	}

	/**
	 * Convenience overload that opens the table's own database, ldstoolz, via getDatabaseName.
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
		return ReportAvailableBaseRecord.PRIMARY_KEY_COLUMN;
	}

	@Override
	public String getDropSql() {
		return ReportAvailableBaseRecord.DROP_TABLE;
	}

	@Override
	public String getCreateSql() {
		return ReportAvailableBaseRecord.CREATE_TABLE;
	}
}
