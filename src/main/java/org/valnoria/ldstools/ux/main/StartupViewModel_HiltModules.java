/*
 * Registers StartupViewModel with two Dagger multibindings. Its class name goes into a
 * Set<String>, and the view model goes into a Map<String, ViewModel> under that same name.
 */
package org.valnoria.ldstools.ux.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartupViewModel_HiltModules {
  /**
   * A private constructor so this holder of nested modules cannot be instantiated.
   */
  private StartupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.main.StartupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.main.StartupViewModel")
    public abstract ViewModel binds(StartupViewModel vm);
  }
}
