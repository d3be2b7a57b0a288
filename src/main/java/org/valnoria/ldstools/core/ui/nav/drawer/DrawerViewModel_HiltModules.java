/*
 * Holds two nested module types, KeyModule and BindsModule, both with empty bodies.
 */
package org.valnoria.ldstools.core.ui.nav.drawer;

public final class DrawerViewModel_HiltModules {
  public static final class KeyModule {
  }

  public abstract static class BindsModule {
  }
}
