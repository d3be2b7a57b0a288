/*
 * Declares the single hook through which Dagger fills the injected fields of a MissionaryFragment.
 */
package org.valnoria.ldstools.ux.missionary;

public interface MissionaryFragment_GeneratedInjector {
  void injectMissionaryFragment(MissionaryFragment missionaryFragment);
}
