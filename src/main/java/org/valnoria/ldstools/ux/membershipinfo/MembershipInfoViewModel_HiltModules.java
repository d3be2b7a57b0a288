/*
 * Registers MembershipInfoViewModel with Dagger in two ways. BindsModule puts the ViewModel into a
 * string-keyed map of ViewModel bindings under its class name, and KeyModule adds that same string
 * to a set. The two literals must stay identical, or a key taken from the set will not find its
 * map entry.
 */
package org.valnoria.ldstools.ux.membershipinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MembershipInfoViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, and the private constructor keeps it from
   * being instantiated.
   */
  private MembershipInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.membershipinfo.MembershipInfoViewModel")
    public abstract ViewModel binds(MembershipInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.membershipinfo.MembershipInfoViewModel";
    }
  }
}
