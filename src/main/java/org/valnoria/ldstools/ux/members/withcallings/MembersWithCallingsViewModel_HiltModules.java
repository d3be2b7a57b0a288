/*
 * Registers MembersWithCallingsViewModel with Hilt through two Dagger modules. One binds the
 * instance as a ViewModel under its fully qualified class name in a map. The other adds that same
 * name to a set of string keys.
 */
package org.valnoria.ldstools.ux.members.withcallings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MembersWithCallingsViewModel_HiltModules {
  private MembersWithCallingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide adds to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel")
    public abstract ViewModel binds(MembersWithCallingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel";
    }
  }
}
