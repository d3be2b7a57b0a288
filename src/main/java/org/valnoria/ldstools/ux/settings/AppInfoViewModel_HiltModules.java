/*
 * Contributes AppInfoViewModel to two Dagger multibindings. KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule puts the view model into a ViewModel map under
 * that name.
 */
package org.valnoria.ldstools.ux.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppInfoViewModel_HiltModules {
  private AppInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.settings.AppInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.settings.AppInfoViewModel")
    public abstract ViewModel binds(AppInfoViewModel vm);
  }
}
