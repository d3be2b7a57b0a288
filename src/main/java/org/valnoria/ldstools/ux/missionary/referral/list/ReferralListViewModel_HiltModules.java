/*
 * Groups two empty nested classes, an abstract BindsModule and KeyModule.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

public final class ReferralListViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
