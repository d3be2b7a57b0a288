/*
 * Declares the one injection entry point used for MissionaryListFragment.
 */
package org.valnoria.ldstools.ux.missionary.list;

public interface MissionaryListFragment_GeneratedInjector {
  void injectMissionaryListFragment(MissionaryListFragment missionaryListFragment);
}
