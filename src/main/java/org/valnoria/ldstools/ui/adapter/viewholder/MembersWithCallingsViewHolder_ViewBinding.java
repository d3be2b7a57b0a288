/*
 * Binds MembersWithCallingsViewHolder's two TextViews and its RelativeLayout image area from the
 * row. It fails at construction if any id is missing or has the wrong type, and unbind nulls all
 * three fields.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MembersWithCallingsViewHolder_ViewBinding implements Unbinder {
  private MembersWithCallingsViewHolder target;

  @UiThread
  public MembersWithCallingsViewHolder_ViewBinding(MembersWithCallingsViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.text2, "field 'subTitleTextView'", TextView.class);
    // The image area must be a RelativeLayout; any other ViewGroup type at this id fails the cast
    // here.
    target.imageLayout = Utils.findRequiredViewAsType(source, org.valnoria.ldstools.R.id.list_item_image_area, "field 'imageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersWithCallingsViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.imageLayout = null;
  }
}
