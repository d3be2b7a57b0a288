/*
 * Builds SyncViewModel instances for Hilt's ViewModel support by combining five injected
 * dependencies with the SavedStateHandle supplied for each creation. The dependencies are held as
 * providers and resolved only inside create. Each new view model therefore gets whatever the
 * providers yield at that moment, not values captured when this factory was built.
 */
package org.valnoria.ldstools.ux.sync;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.sync.Sync;

public final class SyncViewModel_AssistedFactory implements ViewModelAssistedFactory<SyncViewModel> {
  private final Provider<Application> application;

  private final Provider<Sync> sync;

  private final Provider<SyncPrefs> syncPrefs;

  /**
   * The fully qualified name keeps this type apart from java.lang.SecurityManager, which every
   * Java file sees without an import.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManager;

  private final Provider<FeatureConfig> featureConfig;

  @Inject
  SyncViewModel_AssistedFactory(Provider<Application> application, Provider<Sync> sync,
      Provider<SyncPrefs> syncPrefs,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManager,
      Provider<FeatureConfig> featureConfig) {
    this.application = application;
    this.sync = sync;
    this.syncPrefs = syncPrefs;
    this.securityManager = securityManager;
    this.featureConfig = featureConfig;
  }

  @Override
  public SyncViewModel create(SavedStateHandle arg0) {
    // Argument order must match the SyncViewModel constructor. The SavedStateHandle goes last and
    // is passed through unchanged.
    return new SyncViewModel(application.get(), sync.get(), syncPrefs.get(), securityManager.get(), featureConfig.get(), arg0);
  }
}
