/*
 * Dagger module that binds NotificationCenterViewModel_AssistedFactory into the ViewModel factory
 * map. The map is keyed by the view model's fully qualified class name, and the key must match
 * that class exactly to be found.
 */
package org.valnoria.ldstools.ux.notification;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotificationCenterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.notification.NotificationCenterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NotificationCenterViewModel_AssistedFactory factory);
}
