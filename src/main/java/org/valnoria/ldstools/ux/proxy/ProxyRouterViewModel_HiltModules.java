/*
 * Registers ProxyRouterViewModel with Dagger under its fully qualified class name. BindsModule
 * adds the instance to a map of ViewModel bindings, and KeyModule adds the same name to a set of
 * strings.
 */
package org.valnoria.ldstools.ux.proxy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProxyRouterViewModel_HiltModules {
  private ProxyRouterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide returns, so both registrations name
     * the class identically.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.proxy.ProxyRouterViewModel")
    public abstract ViewModel binds(ProxyRouterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a string set instead of replacing it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.proxy.ProxyRouterViewModel";
    }
  }
}
