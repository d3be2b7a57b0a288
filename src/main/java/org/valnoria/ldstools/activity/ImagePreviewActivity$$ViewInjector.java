/*
 * Binds the activity's imageView and imageTextView fields to views found by id in source, and
 * clears both fields again in reset; findRequiredView fails with the quoted field name in its
 * message if a view is absent, and the casts fail if the layout holds another view type.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ImagePreviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.ImagePreviewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, org.valnoria.ldstools.R.id.image_preview_image, "field 'imageView'");
    target.imageView = (org.valnoria.mobile.widgets.TouchImageView) view;
    view = finder.findRequiredView(source, org.valnoria.ldstools.R.id.image_preview_text, "field 'imageTextView'");
    target.imageTextView = (android.widget.TextView) view;
  }

  public static void reset(org.valnoria.ldstools.activity.ImagePreviewActivity target) {
    target.imageView = null;
    target.imageTextView = null;
  }
}
