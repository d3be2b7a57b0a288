/*
 * Declares the single method that injects dependencies into a RecommendActivationFragment.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

public interface RecommendActivationFragment_GeneratedInjector {
    void injectRecommendActivationFragment(RecommendActivationFragment recommendActivationFragment);
}
