/*
 * Copies the MapsActivity fields marked @SaveState into an Android Bundle and back, under fixed
 * string keys, on top of whatever the LDSToolsDrawerActivity adapter already handles. The save and
 * restore methods cover the same seven fields and keys in the same order, so adding a field means
 * adding it to both. Restoring is strict: every key must be present or an IllegalStateException is
 * thrown.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public class MapsActivity$$BundleAdapter<T extends MapsActivity> extends LDSToolsDrawerActivity$$BundleAdapter<T> {
  /**
   * Calls the parent adapter first so the drawer activity's own state goes into the same Bundle.
   * putString and putParcelable with a null value still create the key, so null ids and a null
   * position survive the round trip and do not trip the presence checks on restore.
   */
  public void saveInstanceState(T target, Bundle state) {
    super.saveInstanceState(target, state);
    state.putBoolean("BUNDLE_SHOW_SEARCH_RESULTS", target.showSearchResults);
    state.putString("BUNDLE_SELECTED_LOCATION_ID", target.selectedLocationId);
    state.putString("BUNDLE_SELECTED_MARKER_ID", target.selectedMarkerId);
    state.putParcelable("BUNDLE_REFERENCE_MARKER_POSITION", target.referenceMarkerPosition);
    state.putString("BUNDLE_REFERENCE_MARKER_ID", target.referenceMarkerId);
    state.putString("BUNDLE_SEARCHED_MARKER_ID", target.searchedMarkerId);
    state.putBoolean("BUNDLE_PROMPTED_FOR_PERMISSION", target.promptedForPermission);
  }

  public void restoreInstanceState(T target, Bundle state) {
    super.restoreInstanceState(target, state);
    // A null Bundle means a first launch with nothing to restore, so the fields keep their initial
    // values (both booleans start false).
    if (state == null) return;
    // containsKey is true even when the stored value is null, so this only fails when the Bundle
    // came from somewhere other than saveInstanceState, for example an older saved state without
    // this key.
    if (!state.containsKey("BUNDLE_SHOW_SEARCH_RESULTS")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SHOW_SEARCH_RESULTS' was not found for 'showSearchResults'. If this field is not required add '@NotRequired' annotation");
    }
    target.showSearchResults = (boolean) state.getBoolean("BUNDLE_SHOW_SEARCH_RESULTS");
    if (!state.containsKey("BUNDLE_SELECTED_LOCATION_ID")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_LOCATION_ID' was not found for 'selectedLocationId'. If this field is not required add '@NotRequired' annotation");
    }
    target.selectedLocationId = (java.lang.String) state.getString("BUNDLE_SELECTED_LOCATION_ID");
    if (!state.containsKey("BUNDLE_SELECTED_MARKER_ID")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_MARKER_ID' was not found for 'selectedMarkerId'. If this field is not required add '@NotRequired' annotation");
    }
    target.selectedMarkerId = (java.lang.String) state.getString("BUNDLE_SELECTED_MARKER_ID");
    if (!state.containsKey("BUNDLE_REFERENCE_MARKER_POSITION")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_REFERENCE_MARKER_POSITION' was not found for 'referenceMarkerPosition'. If this field is not required add '@NotRequired' annotation");
    }
    // The stored value is read back as a LatLng, which is what saveInstanceState put under this
    // key.
    target.referenceMarkerPosition = (LatLng) state.getParcelable("BUNDLE_REFERENCE_MARKER_POSITION");
    if (!state.containsKey("BUNDLE_REFERENCE_MARKER_ID")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_REFERENCE_MARKER_ID' was not found for 'referenceMarkerId'. If this field is not required add '@NotRequired' annotation");
    }
    target.referenceMarkerId = (java.lang.String) state.getString("BUNDLE_REFERENCE_MARKER_ID");
    if (!state.containsKey("BUNDLE_SEARCHED_MARKER_ID")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SEARCHED_MARKER_ID' was not found for 'searchedMarkerId'. If this field is not required add '@NotRequired' annotation");
    }
    target.searchedMarkerId = (java.lang.String) state.getString("BUNDLE_SEARCHED_MARKER_ID");
    if (!state.containsKey("BUNDLE_PROMPTED_FOR_PERMISSION")) {
     throw new IllegalStateException("Required Bundle value with key 'BUNDLE_PROMPTED_FOR_PERMISSION' was not found for 'promptedForPermission'. If this field is not required add '@NotRequired' annotation");
    }
    target.promptedForPermission = (boolean) state.getBoolean("BUNDLE_PROMPTED_FOR_PERMISSION");
  }

  /**
   * Only the parent's argument binding has any effect on the target; the local Bundle created
   * below is not read afterwards.
   */
  public void bindArguments(T target, Bundle state) {
    super.bindArguments(target, state);
    if (state == null) {
      state = new Bundle();
    }
  }
}
