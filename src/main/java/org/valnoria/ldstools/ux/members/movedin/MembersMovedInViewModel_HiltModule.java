/*
 * Binds MembersMovedInViewModel_AssistedFactory into the multibound view model factory map under
 * the view model's fully qualified class name, which must match that class exactly.
 */
package org.valnoria.ldstools.ux.members.movedin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MembersMovedInViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.members.movedin.MembersMovedInViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MembersMovedInViewModel_AssistedFactory factory);
}
