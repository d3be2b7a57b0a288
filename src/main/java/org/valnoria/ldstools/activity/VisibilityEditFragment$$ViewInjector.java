/*
 * Binds VisibilityEditFragment's view fields from an inflated view, and clears them again in
 * reset. The fragment triggers this through ButterKnife.inject with its root view. Each lookup
 * uses findRequiredView, which throws if the id is absent, so the layout must contain every id
 * listed here. The casts fail if a view at an id has a different class.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.util.SelectAgainSpinner;

/**
 * This code is generated using ButterKnife's code generator tool. Manual changes to this code will be replaced.
 */
public class VisibilityEditFragment$$ViewInjector {
  /**
   * source is the view that is searched; the fragment passes the root view it inflated in
   * onCreateView.
   */
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.VisibilityEditFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_all_visibility, "field 'allVisibilitySpinner'");
    // Cast to SelectAgainSpinner, the fragment's field type, so the layout must use that class at
    // this id.
    target.allVisibilitySpinner = (SelectAgainSpinner) view;
    view = finder.findRequiredView(source, R.id.visibility_household_section, "field 'householdSectionView'");
    // The section containers are kept as plain Views; the fragment only toggles their visibility.
    target.householdSectionView = view;
    // Household and personal spinners are all bound, whichever section the fragment later shows.
    view = finder.findRequiredView(source, R.id.edit_household_visibility_phone, "field 'homePhoneVisibilitySpinner'");
    target.homePhoneVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_household_visibility_email, "field 'homeEmailVisibilitySpinner'");
    target.homeEmailVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_household_visibility_address, "field 'homeAddressVisibilitySpinner'");
    target.homeAddressVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_household_visibility_map, "field 'homeMapVisibilitySpinner'");
    target.homeMapVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_household_visibility_image, "field 'homeImageVisibilitySpinner'");
    target.homeImageVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.visibility_personal_section, "field 'personalSectionView'");
    target.personalSectionView = view;
    view = finder.findRequiredView(source, R.id.edit_personal_visibility_phone, "field 'personalPhoneVisibilitySpinner'");
    target.personalPhoneVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_personal_visibility_email, "field 'personalEmailVisibilitySpinner'");
    target.personalEmailVisibilitySpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit_personal_visibility_image, "field 'personalImageVisibilitySpinner'");
    target.personalImageVisibilitySpinner = (Spinner) view;
  }

  /**
   * Nulls every field that inject set, dropping the fragment's references to those views.
   */
  public static void reset(org.valnoria.ldstools.activity.VisibilityEditFragment target) {
    target.allVisibilitySpinner = null;
    target.householdSectionView = null;
    target.homePhoneVisibilitySpinner = null;
    target.homeEmailVisibilitySpinner = null;
    target.homeAddressVisibilitySpinner = null;
    target.homeMapVisibilitySpinner = null;
    target.homeImageVisibilitySpinner = null;
    target.personalSectionView = null;
    target.personalPhoneVisibilitySpinner = null;
    target.personalEmailVisibilitySpinner = null;
    target.personalImageVisibilitySpinner = null;
  }
}
