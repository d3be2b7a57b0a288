/*
 * Registers SelectProxyViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the instance into a map of ViewModel bindings, and KeyModule contributes the same name to a
 * set of strings.
 */
package org.valnoria.ldstools.ux.proxy.compose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectProxyViewModel_HiltModules {
  private SelectProxyViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the exact string that KeyModule.provide returns, so the two registrations
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.proxy.compose.SelectProxyViewModel")
    public abstract ViewModel binds(SelectProxyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one element to a multibound string set without replacing the other elements.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.proxy.compose.SelectProxyViewModel";
    }
  }
}
