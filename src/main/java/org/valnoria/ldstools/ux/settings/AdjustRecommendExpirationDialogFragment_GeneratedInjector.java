/*
 * Declares the component method that injects fields into an
 * AdjustRecommendExpirationDialogFragment instance.
 */
package org.valnoria.ldstools.ux.settings;

public interface AdjustRecommendExpirationDialogFragment_GeneratedInjector {
  void injectAdjustRecommendExpirationDialogFragment(
      AdjustRecommendExpirationDialogFragment adjustRecommendExpirationDialogFragment);
}
