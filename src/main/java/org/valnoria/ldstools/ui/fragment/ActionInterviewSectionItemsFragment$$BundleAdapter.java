/*
 * Copies the fragment's section type out of its argument Bundle under the key "ARG_SECTION_TYPE".
 * It fails fast when the bundle or the key is missing, and it keeps nothing in saved instance
 * state.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

// This class is generated. Do not modify.
public class ActionInterviewSectionItemsFragment$$BundleAdapter<T extends org.valnoria.ldstools.ui.fragment.ActionInterviewSectionItemsFragment> implements BundleBinding<T> {

  public void bindArguments(T target, Bundle arguments) {
    if (arguments == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // A key that is present but holds null passes this check and sets sectionType to null.
    if (!arguments.containsKey("ARG_SECTION_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_SECTION_TYPE' was not found for 'sectionType'. If this field is not required add '@NotRequired' annotation");
    }
    target.sectionType = (org.valnoria.ldstools.domain.types.ActionInterviewSectionType) arguments.getSerializable("ARG_SECTION_TYPE");
  }

  /**
   * Both state hooks are empty, so sectionType is only ever restored from the arguments.
   */
  public void saveInstanceState(T target, Bundle state) {
  }

  public void restoreInstanceState(T target, Bundle state) {
  }
}
