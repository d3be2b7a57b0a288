/*
 * Writes the fragment's contact-section expanded flag into a Bundle and reads it back, and reads
 * the contact id from the argument bundle. Each value is assigned directly to the fragment's
 * package-visible field. When a present bundle lacks the expected key, either read throws
 * IllegalStateException rather than leaving the field at its default.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class MissionaryProgressTabFragment$$BundleAdapter<T extends MissionaryProgressTabFragment> implements BundleBinding<T> {
  public void saveInstanceState(final T target, final Bundle bundle) {
    bundle.putBoolean("BUNDLE_CONTACT_INFORMATION_EXPANDED", target.contactInformationExpanded);
  }

  public void restoreInstanceState(final T target, final Bundle savedInstanceState) {
    // A null saved state, as on first creation, leaves contactInformationExpanded at its
    // initializer value. Only a non-null bundle that lacks the key throws.
    if (savedInstanceState == null) return;
    java.lang.String key;
    key = "BUNDLE_CONTACT_INFORMATION_EXPANDED";
    if (savedInstanceState.containsKey(key)) {
      java.lang.Object object;
      object = savedInstanceState.getBoolean(key);
      target.contactInformationExpanded = (boolean) object;
    } else throw new java.lang.IllegalStateException("Required Bundle value with key 'BUNDLE_CONTACT_INFORMATION_EXPANDED' was not found for 'contactInformationExpanded'. If this field is not required add '@NotRequired' annotation");
  }

  public void bindArguments(final T fragment, final Bundle savedInstanceState) {
    // Unlike state restore, a null argument bundle is an error, because the contact id is always
    // required.
    if (savedInstanceState == null) throw new java.lang.IllegalStateException("Argument bundle is null");
    java.lang.String key;
    key = "ARG_MISSIONARY_PROGRESS_CONTACT_ID";
    if (savedInstanceState.containsKey(key)) {
      java.lang.Object object;
      object = savedInstanceState.getLong(key);
      fragment.missionaryProgressContactId = (long) object;
    } else throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_MISSIONARY_PROGRESS_CONTACT_ID' was not found for 'missionaryProgressContactId'. If this field is not required add '@NotRequired' annotation");
  }
}
