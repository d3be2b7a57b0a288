/*
 * Declares the method through which a ReferralLanguageFragment instance receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language;

public interface ReferralLanguageFragment_GeneratedInjector {
  void injectReferralLanguageFragment(ReferralLanguageFragment referralLanguageFragment);
}
