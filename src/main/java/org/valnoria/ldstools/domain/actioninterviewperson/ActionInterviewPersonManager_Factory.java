/*
 * Dagger factory that makes a new ActionInterviewPersonManager on each get call, passing it the
 * DatabaseManager its provider returns at that moment.
 */
package org.valnoria.ldstools.domain.actioninterviewperson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class ActionInterviewPersonManager_Factory implements Factory<ActionInterviewPersonManager> {
    private final Provider<DatabaseManager> databaseManagerProvider;

    public ActionInterviewPersonManager_Factory(
        Provider<DatabaseManager> databaseManagerProvider) {  
        this.databaseManagerProvider = databaseManagerProvider;
    }

    @Override
    public ActionInterviewPersonManager get() {  
        // The provider is resolved here, not in the constructor, so building the factory does not
        // create a DatabaseManager.
        return new ActionInterviewPersonManager(databaseManagerProvider.get());
    }

    public static Factory<ActionInterviewPersonManager> create(
        Provider<DatabaseManager> databaseManagerProvider) {  
        return new ActionInterviewPersonManager_Factory(databaseManagerProvider);
    }
}
