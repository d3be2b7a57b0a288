/*
 * Binds five views of an EditPhotosFragment into its fields and connects the individual thumbnail
 * and household photo to its two click handlers. unbind undoes both. The two clickable views are
 * also kept here, so unbind can still remove their listeners after the fragment's fields are
 * nulled.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public class EditPhotosFragment_ViewBinding implements Unbinder {
  private EditPhotosFragment target;

  private View individualThumbnailClickView;

  private View householdPhotoClickView;

  public EditPhotosFragment_ViewBinding(final EditPhotosFragment target, View source) {
    this.target = target;

    View view;
    target.individualPhotoLayout = Utils.findRequiredView(source, R.id.individualPhotoLinearLayout, "field 'individualPhotoLayout'");
    target.householdPhotoLayout = Utils.findRequiredView(source, R.id.householdPhotoLinearLayout, "field 'householdPhotoLayout'");
    // The view is looked up once and used both for the field cast and for the listener, so a
    // failure message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.individualThumbnailImageView, "field 'individualThumbnailImageView' and method 'onIndividualPhotoClick'");
    target.individualThumbnailImageView = Utils.castView(view, R.id.individualThumbnailImageView, "field 'individualThumbnailImageView'", IndividualThumbnailImageView.class);
    individualThumbnailClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not open two previews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndividualPhotoClick();
      }
    });
    target.individualName = Utils.findRequiredViewAsType(source, R.id.individualName, "field 'individualName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.household_photo, "field 'householdPhoto' and method 'onHouseholdPhotoClick'");
    target.householdPhoto = Utils.castView(view, R.id.household_photo, "field 'householdPhoto'", ImageView.class);
    householdPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseholdPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPhotosFragment target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualPhotoLayout = null;
    target.householdPhotoLayout = null;
    target.individualThumbnailImageView = null;
    target.individualName = null;
    target.householdPhoto = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds as target.
    individualThumbnailClickView.setOnClickListener(null);
    individualThumbnailClickView = null;
    householdPhotoClickView.setOnClickListener(null);
    householdPhotoClickView = null;
  }
}
