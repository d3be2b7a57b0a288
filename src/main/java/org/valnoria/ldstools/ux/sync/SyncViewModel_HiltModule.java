/*
 * Registers SyncViewModel_AssistedFactory in a Dagger map of ViewModel factories, keyed by
 * SyncViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.sync;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncViewModel_HiltModule {
  /**
   * Two bindings with the same key in one map make Dagger fail, so each view model needs its own
   * string.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.sync.SyncViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SyncViewModel_AssistedFactory factory);
}
