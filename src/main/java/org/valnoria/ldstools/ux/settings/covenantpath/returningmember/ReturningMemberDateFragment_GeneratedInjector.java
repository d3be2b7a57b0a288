/*
 * Single method the fragment component implements to inject a ReturningMemberDateFragment.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember;

public interface ReturningMemberDateFragment_GeneratedInjector {
  void injectReturningMemberDateFragment(ReturningMemberDateFragment returningMemberDateFragment);
}
