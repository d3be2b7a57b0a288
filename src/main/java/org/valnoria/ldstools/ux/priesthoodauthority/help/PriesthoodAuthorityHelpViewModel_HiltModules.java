/*
 * Holds two empty nested module classes for PriesthoodAuthorityHelpViewModel, an abstract one and
 * a final one.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

public final class PriesthoodAuthorityHelpViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
