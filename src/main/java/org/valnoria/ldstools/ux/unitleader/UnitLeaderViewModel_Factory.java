/*
 * Builds UnitLeaderViewModel instances for Dagger from four providers: the application, the unit
 * repository, the external intents helper and the SavedStateHandle. The constructor only stores
 * the providers. Each get call pulls one value from every provider in constructor order and hands
 * them to newInstance, which calls the view model constructor. create is a static wrapper over the
 * constructor, and newInstance lets a caller that already holds the dependencies skip the
 * providers.
 */
package org.valnoria.ldstools.ux.unitleader;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;

public final class UnitLeaderViewModel_Factory implements Factory<UnitLeaderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UnitLeaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UnitLeaderViewModel get() {
    // Every call draws fresh values from the providers and this factory caches nothing, so whether
    // two view models share a repository depends only on how that provider is scoped.
    return newInstance(applicationProvider.get(), unitRepositoryProvider.get(), externalIntentsProvider.get(), savedStateHandleProvider.get());
  }

  public static UnitLeaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UnitLeaderViewModel_Factory(applicationProvider, unitRepositoryProvider, externalIntentsProvider, savedStateHandleProvider);
  }

  public static UnitLeaderViewModel newInstance(Application application,
      UnitRepository unitRepository, ExternalIntents externalIntents,
      SavedStateHandle savedStateHandle) {
    return new UnitLeaderViewModel(application, unitRepository, externalIntents, savedStateHandle);
  }
}
