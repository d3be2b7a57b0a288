/*
 * Puts FriendBottomSheetViewModel_AssistedFactory into a Dagger map of ViewModel assisted
 * factories through a @Binds alias that needs no method body. The map key is the fully qualified
 * FriendBottomSheetViewModel class name string.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FriendBottomSheetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.friend.detail.FriendBottomSheetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FriendBottomSheetViewModel_AssistedFactory factory);
}
