/*
 * Declares the single entry point that injects a MembersMovedInFragment's dependencies.
 */
package org.valnoria.ldstools.ux.members.movedin;

public interface MembersMovedInFragment_GeneratedInjector {
  void injectMembersMovedInFragment(MembersMovedInFragment membersMovedInFragment);
}
