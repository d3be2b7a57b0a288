/*
 * Declares one method that takes a YouthRecommendStatusListFragment instance to be injected.
 */
package org.valnoria.ldstools.ux.youthrecommend;

public interface YouthRecommendStatusListFragment_GeneratedInjector {
  void injectYouthRecommendStatusListFragment(
      YouthRecommendStatusListFragment youthRecommendStatusListFragment);
}
