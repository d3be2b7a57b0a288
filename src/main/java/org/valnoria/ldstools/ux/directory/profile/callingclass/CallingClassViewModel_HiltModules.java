/*
 * Registers CallingClassViewModel with Dagger in two ways. BindsModule puts it into a ViewModel
 * map under its fully-qualified class name, and KeyModule adds that same name to a set of strings.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallingClassViewModel_HiltModules {
  private CallingClassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string returned by provide below, since both name
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassViewModel")
    public abstract ViewModel binds(CallingClassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassViewModel";
    }
  }
}
