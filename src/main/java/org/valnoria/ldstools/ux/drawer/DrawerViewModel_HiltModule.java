/*
 * Registers DrawerViewModel_AssistedFactory in a string-keyed map of ViewModelAssistedFactory
 * bindings, under DrawerViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.drawer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DrawerViewModel_HiltModule {
  /**
   * Entries are looked up by that string, so it must stay equal to DrawerViewModel's fully
   * qualified name, and the class must be renamed or moved in step with it.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.drawer.DrawerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DrawerViewModel_AssistedFactory factory);
}
