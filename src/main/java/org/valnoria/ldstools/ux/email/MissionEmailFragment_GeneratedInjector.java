/*
 * Declares the single hook that supplies a MissionEmailFragment with its injected dependencies.
 */
package org.valnoria.ldstools.ux.email;

public interface MissionEmailFragment_GeneratedInjector {
  void injectMissionEmailFragment(MissionEmailFragment missionEmailFragment);
}
