/*
 * Registers TempleScheduleViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule contributes the same name to a
 * key set.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TempleScheduleViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only holds the two nested modules.
   */
  private TempleScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel")
    public abstract ViewModel binds(TempleScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel";
    }
  }
}
