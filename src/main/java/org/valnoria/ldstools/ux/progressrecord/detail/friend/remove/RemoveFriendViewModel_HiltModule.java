/*
 * Binds RemoveFriendViewModel_AssistedFactory into the multibound map of ViewModel assisted
 * factories under the view model's fully qualified class name. Lookup only works if this key
 * string exactly matches that class name.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RemoveFriendViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.friend.remove.RemoveFriendViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RemoveFriendViewModel_AssistedFactory factory);
}
