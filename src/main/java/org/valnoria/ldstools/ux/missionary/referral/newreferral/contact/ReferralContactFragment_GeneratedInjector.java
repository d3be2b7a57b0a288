/*
 * Declares the method through which a ReferralContactFragment instance receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact;

public interface ReferralContactFragment_GeneratedInjector {
  void injectReferralContactFragment(ReferralContactFragment referralContactFragment);
}
