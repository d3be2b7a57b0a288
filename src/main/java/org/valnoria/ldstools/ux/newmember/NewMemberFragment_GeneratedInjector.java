/*
 * Contract through which a Dagger component injects NewMemberFragment's dependencies.
 */
package org.valnoria.ldstools.ux.newmember;

public interface NewMemberFragment_GeneratedInjector {
  void injectNewMemberFragment(NewMemberFragment newMemberFragment);
}
