/*
 * Registers PrayerRollViewModel with Hilt's view model lookup. BindsModule places the view model
 * into a map under its fully qualified class name, and KeyModule adds that same name to a set of
 * keys.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrayerRollViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private PrayerRollViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel")
    public abstract ViewModel binds(PrayerRollViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollViewModel";
    }
  }
}
