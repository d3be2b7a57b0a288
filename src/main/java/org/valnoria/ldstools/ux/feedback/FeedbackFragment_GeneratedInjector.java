/*
 * Declares the single hook that supplies a FeedbackFragment with its injected dependencies.
 */
package org.valnoria.ldstools.ux.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
