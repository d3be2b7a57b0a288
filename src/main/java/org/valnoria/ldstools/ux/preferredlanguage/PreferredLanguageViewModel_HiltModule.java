/*
 * Puts PreferredLanguageViewModel_AssistedFactory into Dagger's map of ViewModel factories. The
 * key is the ViewModel's fully qualified class name, so a lookup by that string returns this
 * factory.
 */
package org.valnoria.ldstools.ux.preferredlanguage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PreferredLanguageViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PreferredLanguageViewModel_AssistedFactory factory);
}
