/*
 * Finds the fragment's twelve layout views inside a given root view and assigns them to its
 * fields, then sets them all back to null on unbind. It must be constructed with the inflated
 * layout before any fragment code touches these fields, and unbind may be called only once.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.VisibilityEditView;

public class VisibilityEditFragment_ViewBinding implements Unbinder {
  private VisibilityEditFragment target;

  public VisibilityEditFragment_ViewBinding(VisibilityEditFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field in its message, when the id is missing from the
    // layout. The AsType variant also checks that the view is a VisibilityEditView.
    target.householdVisibilityLimitLayout = Utils.findRequiredView(source, R.id.householdVisibilityLimitLayout, "field 'householdVisibilityLimitLayout'");
    target.householdVisibilityEditView = Utils.findRequiredViewAsType(source, R.id.householdVisibilityEditView, "field 'householdVisibilityEditView'", VisibilityEditView.class);
    // The resource ids do not follow the field names: the section views use
    // visibility_individual_section and visibility_household_section, and the household rows use
    // the hh prefix. Renaming a field therefore does not change its id.
    target.individualSectionView = Utils.findRequiredView(source, R.id.visibility_individual_section, "field 'individualSectionView'");
    target.visibilityEditIndPhoto = Utils.findRequiredViewAsType(source, R.id.visibility_edit_ind_photo, "field 'visibilityEditIndPhoto'", VisibilityEditView.class);
    target.visibilityEditIndPhone = Utils.findRequiredViewAsType(source, R.id.visibility_edit_ind_phone, "field 'visibilityEditIndPhone'", VisibilityEditView.class);
    target.visibilityEditIndEmail = Utils.findRequiredViewAsType(source, R.id.visibility_edit_ind_email, "field 'visibilityEditIndEmail'", VisibilityEditView.class);
    target.householdSectionView = Utils.findRequiredView(source, R.id.visibility_household_section, "field 'householdSectionView'");
    target.visibilityEditHouseholdPhoto = Utils.findRequiredViewAsType(source, R.id.visibility_edit_hh_photo, "field 'visibilityEditHouseholdPhoto'", VisibilityEditView.class);
    target.visibilityEditHouseholdPhone = Utils.findRequiredViewAsType(source, R.id.visibility_edit_hh_phone, "field 'visibilityEditHouseholdPhone'", VisibilityEditView.class);
    target.visibilityEditHouseholdEmail = Utils.findRequiredViewAsType(source, R.id.visibility_edit_hh_email, "field 'visibilityEditHouseholdEmail'", VisibilityEditView.class);
    target.visibilityEditHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.visibility_edit_hh_address, "field 'visibilityEditHouseholdAddress'", VisibilityEditView.class);
    target.visibilityEditHouseholdMap = Utils.findRequiredViewAsType(source, R.id.visibility_edit_hh_map, "field 'visibilityEditHouseholdMap'", VisibilityEditView.class);
  }

  @Override
  public void unbind() {
    VisibilityEditFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, fragment code that runs after unbind, such as a late click
    // callback touching a row, would hit a NullPointerException.
    target.householdVisibilityLimitLayout = null;
    target.householdVisibilityEditView = null;
    target.individualSectionView = null;
    target.visibilityEditIndPhoto = null;
    target.visibilityEditIndPhone = null;
    target.visibilityEditIndEmail = null;
    target.householdSectionView = null;
    target.visibilityEditHouseholdPhoto = null;
    target.visibilityEditHouseholdPhone = null;
    target.visibilityEditHouseholdEmail = null;
    target.visibilityEditHouseholdAddress = null;
    target.visibilityEditHouseholdMap = null;
  }
}
