/*
 * Declares the one injection entry point used for ReferralListFragment.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

public interface ReferralListFragment_GeneratedInjector {
  void injectReferralListFragment(ReferralListFragment referralListFragment);
}
