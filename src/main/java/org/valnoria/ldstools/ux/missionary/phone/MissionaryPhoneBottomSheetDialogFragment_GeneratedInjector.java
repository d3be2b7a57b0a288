/*
 * Declares one method a component implements to fill the phone bottom-sheet fragment's fields.
 */
package org.valnoria.ldstools.ux.missionary.phone;

public interface MissionaryPhoneBottomSheetDialogFragment_GeneratedInjector {
  void injectMissionaryPhoneBottomSheetDialogFragment(
      MissionaryPhoneBottomSheetDialogFragment missionaryPhoneBottomSheetDialogFragment);
}
