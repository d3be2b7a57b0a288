/*
 * Registers MissionMapViewModel with Hilt in two parts. BindsModule places it in a ViewModel map
 * under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package org.valnoria.ldstools.ux.missionary.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionMapViewModel_HiltModules {
  private MissionMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the literal returned by KeyModule.provide when the
     * class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.missionary.map.MissionMapViewModel")
    public abstract ViewModel binds(MissionMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.missionary.map.MissionMapViewModel";
    }
  }
}
