/*
 * Declares the one method a component implements to inject fields into a
 * ReturnedMissionaryProfileFragment.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary;

public interface ReturnedMissionaryProfileFragment_GeneratedInjector {
  void injectReturnedMissionaryProfileFragment(
      ReturnedMissionaryProfileFragment returnedMissionaryProfileFragment);
}
