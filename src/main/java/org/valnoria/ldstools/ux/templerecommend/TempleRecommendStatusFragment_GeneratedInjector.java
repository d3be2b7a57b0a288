/*
 * Declares the one method through which a TempleRecommendStatusFragment receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.templerecommend;

public interface TempleRecommendStatusFragment_GeneratedInjector {
  void injectTempleRecommendStatusFragment(TempleRecommendStatusFragment templeRecommendStatusFragment);
}
