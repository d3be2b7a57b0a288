/*
 * Declares one void method that receives a ReferralPreferencesFragment so its dependencies can be
 * injected.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences;

public interface ReferralPreferencesFragment_GeneratedInjector {
  void injectReferralPreferencesFragment(ReferralPreferencesFragment referralPreferencesFragment);
}
