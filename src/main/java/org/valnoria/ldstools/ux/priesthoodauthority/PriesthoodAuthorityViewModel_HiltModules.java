/*
 * Groups two empty nested module classes for PriesthoodAuthorityViewModel, one abstract and one
 * final.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

public final class PriesthoodAuthorityViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
