/*
 * Declares the one method that injects dependencies into a MissionaryReferralDetailsFragment
 * instance passed to it.
 */
package org.valnoria.ldstools.ux.missionary.referral.details;

public interface MissionaryReferralDetailsFragment_GeneratedInjector {
  void injectMissionaryReferralDetailsFragment(
      MissionaryReferralDetailsFragment missionaryReferralDetailsFragment);
}
