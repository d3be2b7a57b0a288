/*
 * Declares the method that injects dependencies into a given MemberMoveReportFragment.
 */
package org.valnoria.ldstools.ux.members.movereport;

public interface MemberMoveReportFragment_GeneratedInjector {
  void injectMemberMoveReportFragment(MemberMoveReportFragment memberMoveReportFragment);
}
