/*
 * Dagger factory that builds a GeneralSearchManager from an IndividualSearchViewManager provider
 * and a DirectorySearchResultManager provider. The providers are stored at construction, either
 * directly or through create. Nothing is resolved until get, which asks both providers in turn and
 * calls the constructor each time.
 */
package org.valnoria.ldstools.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager;
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager;

public final class GeneralSearchManager_Factory implements Factory<GeneralSearchManager> {
    private final Provider<IndividualSearchViewManager> individualSearchViewManagerProvider;

    private final Provider<DirectorySearchResultManager> directorySearchResultManagerProvider;

    public GeneralSearchManager_Factory(
        Provider<IndividualSearchViewManager> individualSearchViewManagerProvider,
        Provider<DirectorySearchResultManager> directorySearchResultManagerProvider) {  
        this.individualSearchViewManagerProvider = individualSearchViewManagerProvider;
        this.directorySearchResultManagerProvider = directorySearchResultManagerProvider;
    }

    @Override
    public GeneralSearchManager get() {  
        // Each call returns a new manager whose two dependencies are whatever the providers hand
        // back at that moment.
        return new GeneralSearchManager(individualSearchViewManagerProvider.get(), directorySearchResultManagerProvider.get());
    }

    public static Factory<GeneralSearchManager> create(
        Provider<IndividualSearchViewManager> individualSearchViewManagerProvider,
        Provider<DirectorySearchResultManager> directorySearchResultManagerProvider) {  
        // Does the same as the constructor, but returns the result typed as the Factory interface.
        return new GeneralSearchManager_Factory(individualSearchViewManagerProvider, directorySearchResultManagerProvider);
    }
}
