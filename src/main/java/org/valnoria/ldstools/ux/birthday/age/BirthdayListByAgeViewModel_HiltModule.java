/*
 * Registers BirthdayListByAgeViewModel_AssistedFactory in a Dagger map of ViewModel assisted
 * factories, keyed by the view model's fully qualified class name, so a lookup by that string
 * finds it.
 */
package org.valnoria.ldstools.ux.birthday.age;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BirthdayListByAgeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.birthday.age.BirthdayListByAgeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      BirthdayListByAgeViewModel_AssistedFactory factory);
}
