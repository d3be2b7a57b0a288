/*
 * Declares the one method the Hilt component uses to inject AddReturningMemberFragment.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

public interface AddReturningMemberFragment_GeneratedInjector {
  void injectAddReturningMemberFragment(AddReturningMemberFragment addReturningMemberFragment);
}
