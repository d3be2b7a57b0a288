/*
 * Adds the phone view model's assisted factory to a string-keyed map of ViewModel factories. The
 * key is the view model's fully qualified class name, and a lookup must match it exactly.
 */
package org.valnoria.ldstools.ux.missionary.phone;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MissionaryPhoneBottomSheetDialogViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.missionary.phone.MissionaryPhoneBottomSheetDialogViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MissionaryPhoneBottomSheetDialogViewModel_AssistedFactory factory);
}
