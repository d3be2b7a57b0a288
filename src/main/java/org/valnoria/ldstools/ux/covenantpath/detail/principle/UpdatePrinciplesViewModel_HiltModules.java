/*
 * Groups two empty nested classes, BindsModule and KeyModule, that have no members.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

public final class UpdatePrinciplesViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
