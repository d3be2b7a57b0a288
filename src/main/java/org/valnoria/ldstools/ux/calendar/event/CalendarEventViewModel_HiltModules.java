/*
 * Holds two Dagger modules for CalendarEventViewModel. BindsModule puts the view model into a map
 * of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings. The two literals match, and changing one alone would leave a set entry with no matching
 * map key.
 */
package org.valnoria.ldstools.ux.calendar.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarEventViewModel_HiltModules {
  private CalendarEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.calendar.event.CalendarEventViewModel")
    public abstract ViewModel binds(CalendarEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.calendar.event.CalendarEventViewModel";
    }
  }
}
