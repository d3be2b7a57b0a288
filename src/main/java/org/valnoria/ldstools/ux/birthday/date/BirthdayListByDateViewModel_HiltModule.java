/*
 * Registers BirthdayListByDateViewModel_AssistedFactory in a Dagger map of ViewModel assisted
 * factories, keyed by the view model's fully qualified class name, so a lookup by that string
 * returns it.
 */
package org.valnoria.ldstools.ux.birthday.date;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BirthdayListByDateViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.birthday.date.BirthdayListByDateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      BirthdayListByDateViewModel_AssistedFactory factory);
}
