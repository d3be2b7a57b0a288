/*
 * Immutable style for crop guidelines with fixed defaults. The packed long color and the float
 * width are compared and printed through the Compose Color and Dp helpers rather than as raw
 * primitives, and hashing follows the same three fields that equals checks.
 */
package org.valnoria.mobile.cropper.imagecropper;

import androidx.collection.IntListKt$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public final class CropperGuidelinesStyle {
  public final int lineCount;

  public final long color;

  public final float width;

  /**
   * This is the only constructor, so every instance holds the same values: 2 lines, opaque white,
   * and width 0.7, which equals and toString treat as a Dp.
   */
  public CropperGuidelinesStyle() {
    long white = Color.White;
    this.lineCount = 2;
    this.color = white;
    this.width = 0.7f;
  }

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof CropperGuidelinesStyle)) {
      return false;
    } else {
      CropperGuidelinesStyle cropperGuidelinesStyle = (CropperGuidelinesStyle) object;
      if (this.lineCount != cropperGuidelinesStyle.lineCount) {
        return false;
      }
      // Color is compared with the Color helper and width with the Dp helper, not with == on the
      // raw long and float.
      if (!Color.equals_impl0(this.color, cropperGuidelinesStyle.color)) {
        return false;
      }
      if (!Dp.equals_impl0(this.width, cropperGuidelinesStyle.width)) {
        return false;
      }
      return true;
    }
  }

  public final int hashCode() {
    // Combines lineCount, color and width in that order with multiplier 31, matching the fields
    // that equals checks. Width is hashed as its raw float.
    return Float.hashCode(this.width) + IntListKt$$ExternalSyntheticOutline0.m(Integer.hashCode(this.lineCount) * 31, 31, this.color);
  }

  public final String toString() {
    String colorString = Color.toString_impl(this.color);
    String widthString = Dp.toString_impl(this.width);
    StringBuilder sb = new StringBuilder("CropperGuidelinesStyle(lineCount=");
    sb.append(this.lineCount);
    sb.append(", color=");
    sb.append(colorString);
    sb.append(", width=");
    return IntListKt$$ExternalSyntheticOutline0.m(sb, widthString, ")");
  }
}
