/*
 * Declares the single hook that supplies a FeedbackActivity with its injected dependencies.
 */
package org.valnoria.ldstools.ux.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
