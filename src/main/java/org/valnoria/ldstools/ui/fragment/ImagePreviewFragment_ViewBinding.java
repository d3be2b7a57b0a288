/*
 * Binds the fragment's image view and text view from an inflated layout, and unbind clears both
 * again. Unbind works once per binding, because the target reference is dropped on the first call.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.TouchImageView;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view has another type. The quoted
    // field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_preview_image, "field 'imageView'", TouchImageView.class);
    target.imageTextView = Utils.findRequiredViewAsType(source, R.id.image_preview_text, "field 'imageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // target is set to null by the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageTextView = null;
  }
}
