/*
 * Registers the new-referral view model's assisted factory in a multibound map of
 * ViewModelAssistedFactory values keyed by string.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewMissionaryReferralViewModel_HiltModule {
  /**
   * The key must equal the view model's fully qualified class name, or looking up a factory by
   * that name finds nothing.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NewMissionaryReferralViewModel_AssistedFactory factory);
}
