/*
 * Declares how a component injects dependencies into an existing EditProfileFragment.
 */
package org.valnoria.ldstools.ux.directory.profile.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
