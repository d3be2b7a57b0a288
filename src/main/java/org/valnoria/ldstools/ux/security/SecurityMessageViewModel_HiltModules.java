/*
 * Registers SecurityMessageViewModel in two Dagger multibindings. KeyModule adds its fully
 * qualified class name to a set of strings, and BindsModule puts the view model into a ViewModel
 * map under that same name.
 */
package org.valnoria.ldstools.ux.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecurityMessageViewModel_HiltModules {
  private SecurityMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.security.SecurityMessageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.security.SecurityMessageViewModel")
    public abstract ViewModel binds(SecurityMessageViewModel vm);
  }
}
