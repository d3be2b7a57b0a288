/*
 * Registers NewReferralViewModel in two parts. BindsModule adds the view model to a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewReferralViewModel_HiltModules {
  /**
   * Only a container for the nested modules, so it is never instantiated.
   */
  private NewReferralViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralViewModel")
    public abstract ViewModel binds(NewReferralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds exactly, because the set entry and the map
      // entry are paired by this name.
      return "org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralViewModel";
    }
  }
}
