/*
 * Holds two empty nested classes, BindsModule and KeyModule, for this ViewModel.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember;

public final class ReturningMemberDateViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
