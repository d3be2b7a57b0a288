/*
 * Declares the entry point that injects dependencies into a VisibilityOnboardingFragment.
 */
package org.valnoria.ldstools.ux.onboarding.visibility;

public interface VisibilityOnboardingFragment_GeneratedInjector {
  void injectVisibilityOnboardingFragment(VisibilityOnboardingFragment visibilityOnboardingFragment);
}
