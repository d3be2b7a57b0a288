/*
 * Immutable value holding three objects for the crop screen: the image cropper, the navigate-up
 * action and the crop action. Equality, hashing and the text form all use the three fields in
 * declaration order.
 */
package org.valnoria.mobile.cropper;

import org.valnoria.ldstools.ux.photo.crop.ImageCropViewModel$$ExternalSyntheticLambda0;
import org.valnoria.mobile.cropper.imagecropper.ImageCropperKt$ImageCropper$1;

public final class CropImageUiState {
  public final ImageCropperKt$ImageCropper$1 imageCropper;

  public final ImageCropViewModel$$ExternalSyntheticLambda0 navigateUp;

  public final GetCropImageUiStateUseCase$invoke$1 cropImage;

  public CropImageUiState(ImageCropperKt$ImageCropper$1 imageCropper,
      ImageCropViewModel$$ExternalSyntheticLambda0 navigateUp,
      GetCropImageUiStateUseCase$invoke$1 cropImage) {
    this.imageCropper = imageCropper;
    this.navigateUp = navigateUp;
    this.cropImage = cropImage;
  }

  /**
   * Two states are equal only when all three fields are equal by their own equals. The fields are
   * dereferenced without null checks, so they are expected to be non-null.
   */
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof CropImageUiState)) {
      return false;
    } else {
      CropImageUiState cropImageUiState = (CropImageUiState) object;
      if (!this.imageCropper.equals(cropImageUiState.imageCropper)) {
        return false;
      }
      if (!this.navigateUp.equals(cropImageUiState.navigateUp)) {
        return false;
      }
      if (!this.cropImage.equals(cropImageUiState.cropImage)) {
        return false;
      }
      return true;
    }
  }

  public final int hashCode() {
    // Computed as ((imageCropper*31 + navigateUp)*31) + cropImage. With hashes 1, 2 and 3 that
    // gives (31+2)*31+3 = 1026.
    return this.cropImage.hashCode() + ((this.navigateUp.hashCode() + (this.imageCropper.hashCode() * 31)) * 31);
  }

  public final String toString() {
    return "CropImageUiState(imageCropper=" + this.imageCropper + ", navigateUp=" + this.navigateUp + ", cropImage=" + this.cropImage + ")";
  }
}
