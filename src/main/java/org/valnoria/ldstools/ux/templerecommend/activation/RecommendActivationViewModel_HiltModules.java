/*
 * Groups two empty nested classes, BindsModule and KeyModule, which have no members.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

public final class RecommendActivationViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
