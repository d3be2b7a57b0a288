/*
 * Registers AutoUpdateViewModel with Dagger. BindsModule maps its fully qualified class name to
 * the view model as a ViewModel entry. KeyModule contributes the same name to a string set.
 */
package org.valnoria.ldstools.ux.autoupdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AutoUpdateViewModel_HiltModules {
  private AutoUpdateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The private constructor keeps this abstract module from being instantiated, so only its
     * binding declaration is used.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel")
    public abstract ViewModel binds(AutoUpdateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.autoupdate.AutoUpdateViewModel";
    }
  }
}
