/*
 * Declares the hook through which a ProfilePhotoFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.directory.profile.photo;

public interface ProfilePhotoFragment_GeneratedInjector {
  void injectProfilePhotoFragment(ProfilePhotoFragment profilePhotoFragment);
}
