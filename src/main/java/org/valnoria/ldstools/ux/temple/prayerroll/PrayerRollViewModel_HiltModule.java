/*
 * Registers PrayerRollViewModel_AssistedFactory in Dagger's map of view model assisted factories,
 * keyed by the PrayerRollViewModel fully qualified class name, so a lookup by that string finds
 * this factory.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PrayerRollViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PrayerRollViewModel_AssistedFactory factory);
}
