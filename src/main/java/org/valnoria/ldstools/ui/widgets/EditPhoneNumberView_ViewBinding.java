/*
 * Binds the row and phone EditText of EditPhoneNumberView by id and nulls both on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class EditPhoneNumberView_ViewBinding implements Unbinder {
  private EditPhoneNumberView target;

  public EditPhoneNumberView_ViewBinding(EditPhoneNumberView target) {
    this(target, target);
  }

  public EditPhoneNumberView_ViewBinding(EditPhoneNumberView target, View source) {
    this.target = target;

    // The row is accepted as any View type.
    target.row = Utils.findRequiredView(source, R.id.row, "field 'row'");
    // A missing edit_phone id or a non-EditText view there throws during binding.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    EditPhoneNumberView target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.phoneEdit = null;
  }
}
