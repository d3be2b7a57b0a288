/*
 * Binds all eight ContactInfoView fields, the phone and email rows, their icons and text, the
 * message icon and the separator, from one source view, and nulls them on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ContactInfoView_ViewBinding implements Unbinder {
  private ContactInfoView target;

  public ContactInfoView_ViewBinding(ContactInfoView target) {
    this(target, target);
  }

  public ContactInfoView_ViewBinding(ContactInfoView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws and stops binding
    // at that field.
    target.phoneRow = Utils.findRequiredViewAsType(source, R.id.phone_row, "field 'phoneRow'", RelativeLayout.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneIcon'", ImageView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    // The separator is fetched as a plain View, so any widget type under that id is accepted.
    target.separator1 = Utils.findRequiredView(source, R.id.separator_1, "field 'separator1'");
    target.emailRow = Utils.findRequiredViewAsType(source, R.id.email_row, "field 'emailRow'", RelativeLayout.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactInfoView target = this.target;
    // Calling unbind again throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRow = null;
    target.phoneIcon = null;
    target.phoneText = null;
    target.messageIcon = null;
    target.separator1 = null;
    target.emailRow = null;
    target.emailIcon = null;
    target.emailText = null;
  }
}
