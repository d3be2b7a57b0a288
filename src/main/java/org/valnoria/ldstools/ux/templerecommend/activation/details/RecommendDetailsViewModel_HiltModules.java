/*
 * Groups two empty nested classes, BindsModule and KeyModule, which have no members.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details;

public final class RecommendDetailsViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
