/*
 * Registers HelpViewModel with Hilt's view model lookup. KeyModule contributes the class name to a
 * string set, and BindsModule maps that same name to the HelpViewModel bound as ViewModel.
 */
package org.valnoria.ldstools.ux.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds exactly. A mismatch leaves the key set and the
      // binding map out of step.
      return "org.valnoria.ldstools.ux.help.HelpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.help.HelpViewModel")
    public abstract ViewModel binds(HelpViewModel vm);
  }
}
