/*
 * Connects IndividualMapItemView records to the dbtools manager base class. It names the database
 * and view, creates blank records, and routes each database lookup here through the injected
 * DatabaseManager. The view is read-only, so there is no primary key and save throws.
 */
package org.valnoria.ldstools.domain.individualmapitemview;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

public abstract class IndividualMapItemViewBaseManager extends AndroidBaseManager<IndividualMapItemView> {

    @Inject
    DatabaseManager databaseManager;

    @Override
    public String getDatabaseName() {
        return IndividualMapItemView.DATABASE;
    }

    @Override
    public IndividualMapItemView newRecord() {
        return new IndividualMapItemView();
    }

    @Override
    public String getTableName() {
        return IndividualMapItemView.TABLE;
    }

    @Override
    public String[] getAllKeys() {
        // Returns the shared array itself, unlike the record's getAllKeys copy, so callers must
        // not modify it.
        return IndividualMapItemView.ALL_KEYS;
    }

    @Override
    public SQLiteDatabase getReadableDatabase(String database) {
        return databaseManager.getReadableDatabase(database);
    }

    public SQLiteDatabase getReadableDatabase() {
        // Uses the fixed "ldstoolz" name; databaseManager must be injected first or this throws
        // NullPointerException.
        return databaseManager.getReadableDatabase(getDatabaseName());
    }

    @Override
    public SQLiteDatabase getWritableDatabase(String database) {
        return databaseManager.getWritableDatabase(database);
    }

    public SQLiteDatabase getWritableDatabase() {
        return databaseManager.getWritableDatabase(getDatabaseName());
    }

    @Override
    public String getPrimaryKey() {
        return null;
    }

    @Override
    public String getDropSql() {
        return IndividualMapItemView.DROP_VIEW;
    }

    @Override
    public String getCreateSql() {
        return IndividualMapItemView.CREATE_VIEW;
    }

    /**
     * Save is not possible on a view.
     */
    @Override
    public boolean save(String database, IndividualMapItemView record) {
        // Any save attempt fails at once with IllegalStateException because a view row cannot be
        // written.
        throw new IllegalStateException("Cannot call SAVE on IndividualMapItemView View");
    }
}
