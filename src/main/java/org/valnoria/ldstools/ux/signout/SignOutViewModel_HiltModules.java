/*
 * Registers SignOutViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a string set. BindsModule enters the view model into a map of ViewModel keyed
 * by that identical name.
 */
package org.valnoria.ldstools.ux.signout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignOutViewModel_HiltModules {
  private SignOutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.signout.SignOutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.signout.SignOutViewModel")
    public abstract ViewModel binds(SignOutViewModel vm);
  }
}
