/*
 * Registers MissionaryReferralDetailsViewModel for Hilt's view-model lookup using two Dagger
 * modules. KeyModule adds the fully qualified class name to a multibound set of strings.
 * BindsModule maps that same string to the view model in a ViewModel map, so the set entry and the
 * map key name the same class.
 */
package org.valnoria.ldstools.ux.missionary.referral.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionaryReferralDetailsViewModel_HiltModules {
  private MissionaryReferralDetailsViewModel_HiltModules() {
  }

  /**
   * Adds the class-name string as one element of a multibound String set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsViewModel")
    public abstract ViewModel binds(MissionaryReferralDetailsViewModel vm);
  }
}
