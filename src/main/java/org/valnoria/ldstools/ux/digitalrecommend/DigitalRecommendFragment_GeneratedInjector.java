/*
 * Declares the hook that the dependency graph calls to fill DigitalRecommendFragment's injected
 * members.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

public interface DigitalRecommendFragment_GeneratedInjector {
  void injectDigitalRecommendFragment(DigitalRecommendFragment digitalRecommendFragment);
}
