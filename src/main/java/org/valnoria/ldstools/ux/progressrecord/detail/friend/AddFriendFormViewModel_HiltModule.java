/*
 * Registers AddFriendFormViewModel_AssistedFactory into a Dagger map of ViewModel assisted
 * factories. The map key is the view model's fully qualified class name string, so a lookup by
 * that name yields this factory.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AddFriendFormViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendFormViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AddFriendFormViewModel_AssistedFactory factory);
}
