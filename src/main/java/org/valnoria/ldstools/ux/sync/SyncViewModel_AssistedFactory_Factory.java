/*
 * Dagger Factory that yields SyncViewModel_AssistedFactory objects. It stores five providers, and
 * on each get() it passes the providers themselves, not their values, to newInstance. newInstance
 * then calls the assisted factory's package-visible constructor. Nothing is resolved here;
 * resolution waits until the assisted factory's create builds a view model.
 */
package org.valnoria.ldstools.ux.sync;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.sync.Sync;

public final class SyncViewModel_AssistedFactory_Factory implements Factory<SyncViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public SyncViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<Sync> syncProvider, Provider<SyncPrefs> syncPrefsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.syncProvider = syncProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public SyncViewModel_AssistedFactory get() {
    // This class caches nothing, so every get() builds a fresh assisted factory that shares the
    // same five providers.
    return newInstance(applicationProvider, syncProvider, syncPrefsProvider, securityManagerProvider, featureConfigProvider);
  }

  /**
   * Gives the same result as the constructor with the same five providers in the same order. All
   * five types differ, so passing them in the wrong order fails to compile instead of wiring the
   * wrong dependency.
   */
  public static SyncViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Sync> syncProvider,
      Provider<SyncPrefs> syncPrefsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new SyncViewModel_AssistedFactory_Factory(applicationProvider, syncProvider, syncPrefsProvider, securityManagerProvider, featureConfigProvider);
  }

  /**
   * Builds the assisted factory straight from providers, without needing an instance of this
   * class. The providers stay unresolved until SyncViewModel_AssistedFactory.create calls get() on
   * them.
   */
  public static SyncViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<Sync> sync, Provider<SyncPrefs> syncPrefs,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManager,
      Provider<FeatureConfig> featureConfig) {
    return new SyncViewModel_AssistedFactory(application, sync, syncPrefs, securityManager, featureConfig);
  }
}
