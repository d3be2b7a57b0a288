/*
 * Declares the method through which a NewReferralFragment instance receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

public interface NewReferralFragment_GeneratedInjector {
  void injectNewReferralFragment(NewReferralFragment newReferralFragment);
}
