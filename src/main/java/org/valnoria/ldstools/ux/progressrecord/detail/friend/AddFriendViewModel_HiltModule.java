/*
 * Adds AddFriendViewModel_AssistedFactory to a Dagger multibound map of ViewModel assisted
 * factories. Its key equals AddFriendViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AddFriendViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AddFriendViewModel_AssistedFactory factory);
}
