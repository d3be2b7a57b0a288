/*
 * Read-side manager for the household search view. It routes database access through an injected
 * DatabaseManager and supplies the view's name, keys and SQL to the AndroidBaseManager base.
 * databaseManager must be injected before any database method is called. Writing through save is
 * refused.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

public abstract class HouseholdSearchViewBaseManager extends AndroidBaseManager<HouseholdSearchView> {

    @Inject
    DatabaseManager databaseManager;

    @Override
    public String getDatabaseName() {
        // Same database name as the DATABASE constants in the lookup enums.
        return "ldstoolz";
    }

    @Override
    public HouseholdSearchView newRecord() {
        return new HouseholdSearchView();
    }

    @Override
    public String getTableName() {
        return "HOUSEHOLD_SEARCH_VIEW";
    }

    @Override
    public String[] getAllKeys() {
        // Column keys come from the inherited record class, so they match the columns of the view.
        return HouseholdSearchView.ALL_KEYS;
    }

    @Override
    public SQLiteDatabase getReadableDatabase(String databaseName) {
        return databaseManager.getReadableDatabase(databaseName);
    }

    public SQLiteDatabase getReadableDatabase() {
        // The no-argument overloads always use this manager's own database name.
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
        // The view has no primary key.
        return null;
    }

    /**
     * Helper method to return the DROP SQL for this View
     */
    @Override
    public String getDropSql() {
        return HouseholdSearchView.DROP_VIEW;
    }

    /**
     * Helper method to return the CREATE SQL for creating this View
     */
    @Override
    public String getCreateSql() {
        return HouseholdSearchView.CREATE_VIEW;
    }

    @Override
    public boolean save(String databaseName, HouseholdSearchView e) {
        // Any save call throws, so a view row cannot be written through this manager.
        throw new IllegalStateException("Cannot call SAVE on HouseholdSearchView View");
    }
}
