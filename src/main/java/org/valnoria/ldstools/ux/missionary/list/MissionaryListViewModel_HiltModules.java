/*
 * Registers MissionaryListViewModel with Hilt in two parts. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package org.valnoria.ldstools.ux.missionary.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionaryListViewModel_HiltModules {
  private MissionaryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string from KeyModule.provide are the same literal, so keep them
     * in step if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.missionary.list.MissionaryListViewModel")
    public abstract ViewModel binds(MissionaryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.missionary.list.MissionaryListViewModel";
    }
  }
}
