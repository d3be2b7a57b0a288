/*
 * Lets the Dagger component inject dependencies into an ImageCropFragment instance.
 */
package org.valnoria.ldstools.ux.photo.crop;

public interface ImageCropFragment_GeneratedInjector {
  void injectImageCropFragment(ImageCropFragment imageCropFragment);
}
