/*
 * Adds CallingsAndClassesTabViewModel_AssistedFactory to a multibound map of view model factories.
 * The string key is the view model's fully qualified class name, so the key must stay in step with
 * that class's name.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CallingsAndClassesTabViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CallingsAndClassesTabViewModel_AssistedFactory factory);
}
