/*
 * Registers ToolsPinViewModel with Hilt: BindsModule adds it to a ViewModel map under its
 * qualified class name, and KeyModule contributes that same name to a string set.
 */
package org.valnoria.ldstools.ux.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ToolsPinViewModel_HiltModules {
  private ToolsPinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.pin.ToolsPinViewModel")
    public abstract ViewModel binds(ToolsPinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the BindsModule map key exactly, or the set entry and the map entry no longer
      // line up.
      return "org.valnoria.ldstools.ux.pin.ToolsPinViewModel";
    }
  }
}
