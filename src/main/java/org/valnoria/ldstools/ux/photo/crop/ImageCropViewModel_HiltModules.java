/*
 * Groups two empty nested classes, an abstract BindsModule and KeyModule.
 */
package org.valnoria.ldstools.ux.photo.crop;

public final class ImageCropViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
