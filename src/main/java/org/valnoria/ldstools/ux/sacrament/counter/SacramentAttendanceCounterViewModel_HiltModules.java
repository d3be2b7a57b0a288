/*
 * Registers SacramentAttendanceCounterViewModel with Hilt's view model support through two Dagger
 * modules that share one key string.
 */
package org.valnoria.ldstools.ux.sacrament.counter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SacramentAttendanceCounterViewModel_HiltModules {
  private SacramentAttendanceCounterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a multibound ViewModel map, keyed by its fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel")
    public abstract ViewModel binds(SacramentAttendanceCounterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to a multibound set, so renaming or moving the class means updating both
     * strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel";
    }
  }
}
