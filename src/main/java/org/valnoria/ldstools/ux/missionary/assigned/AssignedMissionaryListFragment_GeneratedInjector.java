/*
 * Declares the one method through which a component fills an AssignedMissionaryListFragment's
 * injected fields.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

public interface AssignedMissionaryListFragment_GeneratedInjector {
  void injectAssignedMissionaryListFragment(AssignedMissionaryListFragment assignedMissionaryListFragment);
}
