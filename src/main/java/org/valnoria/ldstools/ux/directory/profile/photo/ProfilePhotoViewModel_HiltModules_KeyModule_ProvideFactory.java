/*
 * Exposes KeyModule's view model key as a stateless Dagger factory. One shared instance, created
 * by InstanceHolder when create() is first called, serves every caller.
 */
package org.valnoria.ldstools.ux.directory.profile.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class idiom: the JVM initializes InstanceHolder on first access, so the singleton is
    // created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from KeyModule.provide() into the set binding.
    return Preconditions.checkNotNullFromProvides(ProfilePhotoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
