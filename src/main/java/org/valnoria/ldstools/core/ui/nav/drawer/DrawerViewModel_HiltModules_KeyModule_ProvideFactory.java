/*
 * Dagger provider whose get returns Boolean.TRUE on every call; InstanceHolder keeps one shared
 * instance.
 */
package org.valnoria.ldstools.core.ui.nav.drawer;

import dagger.internal.Provider;

public final class DrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom creates this single instance when InstanceHolder is first loaded, not when
     * the outer class loads.
     */
    private static final DrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
