/*
 * Registers CalendarAgendaViewModel with Hilt. BindsModule binds it into a ViewModel map keyed by
 * its fully qualified class name, and KeyModule contributes that same name to a string set.
 */
package org.valnoria.ldstools.ux.calendar.agenda;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarAgendaViewModel_HiltModules {
  private CalendarAgendaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaViewModel")
    public abstract ViewModel binds(CalendarAgendaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaViewModel";
    }
  }
}
