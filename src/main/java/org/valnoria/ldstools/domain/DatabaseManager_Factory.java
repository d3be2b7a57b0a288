/*
 * Builds DatabaseManager instances for Dagger from a DatabaseConfig provider and a Prefs provider.
 * Each get call asks both providers for a value and calls the constructor, so a new manager is
 * made every time.
 */
package org.valnoria.ldstools.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.ldstools.prefs.Prefs;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
    private final Provider<DatabaseConfig> databaseConfigProvider;

    private final Provider<Prefs> prefsProvider;

    public DatabaseManager_Factory(
        Provider<DatabaseConfig> databaseConfigProvider,
        Provider<Prefs> prefsProvider) {  
        this.databaseConfigProvider = databaseConfigProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public DatabaseManager get() {  
        // Arguments are fetched in constructor order, config first and then prefs, and only when
        // get is called.
        return new DatabaseManager(databaseConfigProvider.get(), prefsProvider.get());
    }

    public static Factory<DatabaseManager> create(
        Provider<DatabaseConfig> databaseConfigProvider,
        Provider<Prefs> prefsProvider) {  
        return new DatabaseManager_Factory(databaseConfigProvider, prefsProvider);
    }
}
