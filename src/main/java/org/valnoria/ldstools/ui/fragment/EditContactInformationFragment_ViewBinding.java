/*
 * Binds the six views of an EditContactInformationFragment from a source view hierarchy into the
 * fragment's fields, and clears those fields again in unbind. The constructor does the binding,
 * and unbind can succeed only once for each binding.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.EditEmailAddressView;
import org.valnoria.ldstools.ui.widgets.EditPhoneNumberView;

public class EditContactInformationFragment_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind, and setting it to null is how a second unbind is
   * detected.
   */
  private EditContactInformationFragment target;

  public EditContactInformationFragment_ViewBinding(EditContactInformationFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so the layout must contain each of
    // these ids. The AsType calls below also check that each view has the expected class.
    target.individualInfoLinearLayout = Utils.findRequiredView(source, R.id.individualInfoLinearLayout, "field 'individualInfoLinearLayout'");
    target.householdInfoLinearLayout = Utils.findRequiredView(source, R.id.householdInfoLinearLayout, "field 'householdInfoLinearLayout'");
    target.individualPhoneEditText = Utils.findRequiredViewAsType(source, R.id.edit_individual_phone, "field 'individualPhoneEditText'", EditPhoneNumberView.class);
    target.individualEmailEditText = Utils.findRequiredViewAsType(source, R.id.edit_individual_email, "field 'individualEmailEditText'", EditEmailAddressView.class);
    target.householdPhoneEditText = Utils.findRequiredViewAsType(source, R.id.edit_household_phone, "field 'householdPhoneEditText'", EditPhoneNumberView.class);
    target.householdEmailEditText = Utils.findRequiredViewAsType(source, R.id.edit_household_email, "field 'householdEmailEditText'", EditEmailAddressView.class);
  }

  @Override
  public void unbind() {
    EditContactInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so nothing here keeps them
    // reachable after unbind.
    target.individualInfoLinearLayout = null;
    target.householdInfoLinearLayout = null;
    target.individualPhoneEditText = null;
    target.individualEmailEditText = null;
    target.householdPhoneEditText = null;
    target.householdEmailEditText = null;
  }
}
