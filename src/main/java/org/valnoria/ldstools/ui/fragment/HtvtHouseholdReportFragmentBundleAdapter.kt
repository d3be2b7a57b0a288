/*
 * Copies HtvtHouseholdReportFragment's annotated fields to and from Bundles for PocketKnife.
 * bindArguments reads organizationId from the arguments, and restoreInstanceState reads
 * assignmentType and the expanded flag from saved state. saveInstanceState writes those two back
 * under the same keys. Every expected key is required, so a missing key throws
 * IllegalStateException rather than leaving a default.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import org.valnoria.ldstools.domain.types.HtvtAssignmentType

import pocketknife.internal.BundleBinding

open class `HtvtHouseholdReportFragment$$BundleAdapter`<T : HtvtHouseholdReportFragment> : BundleBinding<T> {
  override fun bindArguments(target: T, bundle: Bundle?) {
    // A fragment built without arguments fails here rather than binding 0.
    if (bundle == null) {
      throw IllegalStateException("Argument bundle is null")
    }
    if (bundle.containsKey("ARG_ORGANIZATION_ID")) {
      target.organizationId = bundle.getLong("ARG_ORGANIZATION_ID")
    } else throw IllegalStateException("Required Bundle value with key 'ARG_ORGANIZATION_ID' was not found for 'organizationId'. If this field is not required add '@NotRequired' annotation")
  }

  override fun restoreInstanceState(target: T, savedInstanceState: Bundle?) {
    // A null bundle means first creation, so nothing is restored and the fragment assigns
    // assignmentType itself.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("BUNDLE_ASSIGNMENT_TYPE")) {
        // The type is stored with putSerializable, so it is read back with getSerializable and
        // cast.
        target.assignmentType = savedInstanceState.getSerializable("BUNDLE_ASSIGNMENT_TYPE") as HtvtAssignmentType
      } else throw IllegalStateException("Required Bundle value with key 'BUNDLE_ASSIGNMENT_TYPE' was not found for 'assignmentType'. If this field is not required add '@NotRequired' annotation")
      if (savedInstanceState.containsKey("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED")) {
        target.filterBottomSectionExpanded = savedInstanceState.getBoolean("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED")
      } else throw IllegalStateException("Required Bundle value with key 'BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED' was not found for 'filterBottomSectionExpanded'. If this field is not required add '@NotRequired' annotation")
    }
  }

  override fun saveInstanceState(target: T, bundle: Bundle) {
    // Reading assignmentType throws if it was never assigned.
    bundle.putSerializable("BUNDLE_ASSIGNMENT_TYPE", target.assignmentType)
    bundle.putBoolean("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED", target.filterBottomSectionExpanded)
  }
}
