/*
 * Groups two empty nested classes, one abstract and one final.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

public final class RecommendInterviewViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
