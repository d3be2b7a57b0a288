/*
 * Declares the single hook through which Dagger fills the injected fields of a MissionMapFragment.
 */
package org.valnoria.ldstools.ux.missionary.map;

public interface MissionMapFragment_GeneratedInjector {
  void injectMissionMapFragment(MissionMapFragment missionMapFragment);
}
