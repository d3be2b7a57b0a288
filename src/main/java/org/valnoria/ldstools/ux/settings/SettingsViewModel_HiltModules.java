/*
 * Adds SettingsViewModel to two Dagger multibindings. KeyModule puts its fully qualified class
 * name into a set of strings, and BindsModule binds the view model into a ViewModel map keyed by
 * that name.
 */
package org.valnoria.ldstools.ux.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.settings.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
