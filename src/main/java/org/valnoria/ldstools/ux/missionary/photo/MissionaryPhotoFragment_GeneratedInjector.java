/*
 * Declares the one method that injects dependencies into a MissionaryPhotoFragment instance passed
 * to it.
 */
package org.valnoria.ldstools.ux.missionary.photo;

public interface MissionaryPhotoFragment_GeneratedInjector {
  void injectMissionaryPhotoFragment(MissionaryPhotoFragment missionaryPhotoFragment);
}
