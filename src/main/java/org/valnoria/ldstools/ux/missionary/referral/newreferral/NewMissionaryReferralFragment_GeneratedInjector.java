/*
 * Declares the single method through which a component injects dependency fields into a
 * NewMissionaryReferralFragment.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

public interface NewMissionaryReferralFragment_GeneratedInjector {
  void injectNewMissionaryReferralFragment(NewMissionaryReferralFragment newMissionaryReferralFragment);
}
