/*
 * Declares one method that takes a YouthRecommendStatusFragment instance to be injected.
 */
package org.valnoria.ldstools.ux.youthrecommend;

public interface YouthRecommendStatusFragment_GeneratedInjector {
  void injectYouthRecommendStatusFragment(YouthRecommendStatusFragment youthRecommendStatusFragment);
}
