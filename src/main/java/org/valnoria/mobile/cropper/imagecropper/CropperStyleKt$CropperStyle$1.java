/*
 * Bundles the cropper's visual settings passed to the constructor: a touch radius, background and
 * overlay colors, aspect ratios, rectangle stroke width and color, and guideline style. It also
 * picks the handle positions once, based on withEdges.
 */
package org.valnoria.mobile.cropper.imagecropper;

import androidx.compose.ui.geometry.Offset;

import java.util.List;

public final class CropperStyleKt$CropperStyle$1 {
  public final List<Offset> handles;

  public final float $touchRadius;

  public final long $backgroundColor;

  public final long $overlay;

  public final List<AspectRatio> $aspects;

  public final float $rectStrokeWidth;

  public final CropperGuidelinesStyle $guidelines;

  public final long $rectColor;

  public CropperStyleKt$CropperStyle$1(boolean withEdges, float touchRadius, long backgroundColor, long overlay, List<AspectRatio> aspects, float rectStrokeWidth, CropperGuidelinesStyle guidelines, long rectColor) {
    this.$touchRadius = touchRadius;
    this.$backgroundColor = backgroundColor;
    this.$overlay = overlay;
    this.$aspects = aspects;
    this.$rectStrokeWidth = rectStrokeWidth;
    this.$guidelines = guidelines;
    this.$rectColor = rectColor;
    // withEdges itself is not kept. True selects the eight-entry AllHandles (four corners, then
    // four edge midpoints), and false selects the four corners in MainHandles; the shared static
    // list is referenced here, not copied.
    this.handles = withEdges ? CropperStyleKt.AllHandles : CropperStyleKt.MainHandles;
  }
}
