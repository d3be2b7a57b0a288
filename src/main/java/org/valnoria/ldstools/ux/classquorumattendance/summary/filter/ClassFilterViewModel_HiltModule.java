/*
 * Adds ClassFilterViewModel's assisted factory to Dagger's map of ViewModel factories under its
 * fully qualified class name. The key string must match that class's actual name for lookups to
 * find it.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClassFilterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.classquorumattendance.summary.filter.ClassFilterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ClassFilterViewModel_AssistedFactory factory);
}
