/*
 * Holds two Dagger modules for ManageCalendarsViewModel. BindsModule contributes the view model to
 * a ViewModel map under its fully qualified class name. KeyModule contributes the same name to a
 * string set. The two literals must stay equal, or the set would name a key the map lacks.
 */
package org.valnoria.ldstools.ux.calendar.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageCalendarsViewModel_HiltModules {
  private ManageCalendarsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsViewModel")
    public abstract ViewModel binds(ManageCalendarsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsViewModel";
    }
  }
}
