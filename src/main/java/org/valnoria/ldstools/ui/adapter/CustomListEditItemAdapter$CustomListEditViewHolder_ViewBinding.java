/*
 * Connects a custom-list edit row holder to its thumbnail-with-name widget and its remove control,
 * and nulls both on unbind. unbind clears its target reference first, so it works once and a
 * second call throws.
 */
package org.valnoria.ldstools.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;

public class CustomListEditItemAdapter$CustomListEditViewHolder_ViewBinding implements Unbinder {
  private CustomListEditItemAdapter.CustomListEditViewHolder target;

  @UiThread
  public CustomListEditItemAdapter$CustomListEditViewHolder_ViewBinding(CustomListEditItemAdapter.CustomListEditViewHolder target,
      View source) {
    this.target = target;

    target.individualThumbnailWithNameImageView = Utils.findRequiredViewAsType(source, R.id.individualThumbnailWithNameImageView, "field 'individualThumbnailWithNameImageView'", IndividualThumbnailWithNameView.class);
    // The remove control is looked up as a plain View, so any view type with id list_item_remove
    // fits. If it is missing, Butter Knife throws.
    target.removeItemView = Utils.findRequiredView(source, R.id.list_item_remove, "field 'removeItemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomListEditItemAdapter.CustomListEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualThumbnailWithNameImageView = null;
    target.removeItemView = null;
  }
}
