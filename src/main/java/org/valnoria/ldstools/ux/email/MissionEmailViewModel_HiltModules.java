/*
 * Registers MissionEmailViewModel for Hilt view model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class name, and KeyModule adds that same name to a string set.
 */
package org.valnoria.ldstools.ux.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionEmailViewModel_HiltModules {
  private MissionEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.email.MissionEmailViewModel")
    public abstract ViewModel binds(MissionEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, or the set and the map disagree.
      return "org.valnoria.ldstools.ux.email.MissionEmailViewModel";
    }
  }
}
