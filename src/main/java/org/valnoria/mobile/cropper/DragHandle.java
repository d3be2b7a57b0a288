/*
 * Immutable record of two long values, handle and initialPos, plus the Rect initialRegion, all
 * stored exactly as passed and with no checks.
 */
package org.valnoria.mobile.cropper;

import androidx.compose.ui.geometry.Rect;

public final class DragHandle {
  public final long handle;

  public final long initialPos;

  public final Rect initialRegion;

  public DragHandle(long handle, long initialPos, Rect initialRegion) {
    this.handle = handle;
    this.initialPos = initialPos;
    this.initialRegion = initialRegion;
  }
}
