/*
 * Binds the row, the email EditText and the invalid-email message view of EditEmailAddressView,
 * and clears them on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class EditEmailAddressView_ViewBinding implements Unbinder {
  private EditEmailAddressView target;

  public EditEmailAddressView_ViewBinding(EditEmailAddressView target) {
    this(target, target);
  }

  public EditEmailAddressView_ViewBinding(EditEmailAddressView target, View source) {
    this.target = target;

    // Row and invalid-message views are taken as plain View, so only the email field is
    // type-checked.
    target.row = Utils.findRequiredView(source, R.id.row, "field 'row'");
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", EditText.class);
    target.invalidEmail = Utils.findRequiredView(source, R.id.invalid_email_message, "field 'invalidEmail'");
  }

  @Override
  public void unbind() {
    EditEmailAddressView target = this.target;
    // Throws if unbind is repeated after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.emailEdit = null;
    target.invalidEmail = null;
  }
}
