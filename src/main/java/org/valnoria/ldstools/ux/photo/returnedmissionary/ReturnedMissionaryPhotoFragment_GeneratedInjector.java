/*
 * Lets the Dagger component inject dependencies into a ReturnedMissionaryPhotoFragment instance.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary;

public interface ReturnedMissionaryPhotoFragment_GeneratedInjector {
  void injectReturnedMissionaryPhotoFragment(ReturnedMissionaryPhotoFragment returnedMissionaryPhotoFragment);
}
