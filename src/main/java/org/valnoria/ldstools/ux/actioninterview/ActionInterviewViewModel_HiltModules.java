/*
 * Registers ActionInterviewViewModel in Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule puts the same
 * name into a string set.
 */
package org.valnoria.ldstools.ux.actioninterview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActionInterviewViewModel_HiltModules {
  private ActionInterviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.actioninterview.ActionInterviewViewModel")
    public abstract ViewModel binds(ActionInterviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey in BindsModule, so the set and the map use one name for
      // this view model.
      return "org.valnoria.ldstools.ux.actioninterview.ActionInterviewViewModel";
    }
  }
}
