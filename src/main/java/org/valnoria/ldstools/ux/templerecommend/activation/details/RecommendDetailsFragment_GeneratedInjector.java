/*
 * Declares the single method that injects dependencies into a RecommendDetailsFragment.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details;

public interface RecommendDetailsFragment_GeneratedInjector {
    void injectRecommendDetailsFragment(RecommendDetailsFragment recommendDetailsFragment);
}
