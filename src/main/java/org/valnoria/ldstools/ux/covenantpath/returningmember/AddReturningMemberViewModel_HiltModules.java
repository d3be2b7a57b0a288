/*
 * Groups two empty nested module types for the AddReturningMemberViewModel setup.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

public final class AddReturningMemberViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
