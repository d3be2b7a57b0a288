/*
 * Declares the single method that injects dependencies into a RecommendInterviewFragment.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

public interface RecommendInterviewFragment_GeneratedInjector {
  void injectRecommendInterviewFragment(RecommendInterviewFragment recommendInterviewFragment);
}
