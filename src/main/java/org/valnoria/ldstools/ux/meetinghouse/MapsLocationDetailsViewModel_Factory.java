/*
 * Builds MapsLocationDetailsViewModel instances from three Dagger providers: a MapsRepository, an
 * Analytics and a SavedStateHandle. get() resolves every provider on each call and passes the
 * results to newInstance, the one place in this class where the ViewModel constructor is called,
 * so each get() returns a newly constructed ViewModel.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;

public final class MapsLocationDetailsViewModel_Factory implements Factory<MapsLocationDetailsViewModel> {
    private final Provider<MapsRepository> mapsRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public MapsLocationDetailsViewModel_Factory(Provider<MapsRepository> mapsRepositoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.mapsRepositoryProvider = mapsRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public MapsLocationDetailsViewModel get() {
        // Providers are resolved in constructor-parameter order; an exception from any of them
        // propagates and no ViewModel is created.
        return newInstance(mapsRepositoryProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor, so callers can wire the factory
     * without calling new directly.
     */
    public static MapsLocationDetailsViewModel_Factory create(
            Provider<MapsRepository> mapsRepositoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new MapsLocationDetailsViewModel_Factory(mapsRepositoryProvider, analyticsProvider, savedStateHandleProvider);
    }

    /**
     * Static so code that already holds the three dependencies can build the ViewModel without a
     * factory instance.
     */
    public static MapsLocationDetailsViewModel newInstance(MapsRepository mapsRepository,
            Analytics analytics, SavedStateHandle savedStateHandle) {
        return new MapsLocationDetailsViewModel(mapsRepository, analytics, savedStateHandle);
    }
}
