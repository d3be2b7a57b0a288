/*
 * Defines the View that SyncAdditionalUnitActivity implements, which is the set of screen actions
 * the sync-additional-unit presenter may call. The presenter drives it: it navigates away, shows
 * or hides role and unit fields, opens the role and remove dialogs, starts the sync and shows one
 * coaching hint.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.sync.SyncRoleType

class SyncAdditionalUnitContract {

    interface View {
        fun goToStartingPage()
        fun exitPage()
        fun showRoleSelection(syncRoleTypeList: List<SyncRoleType>, selectedSyncRoleType: SyncRoleType)
        /**
         * messageVisible controls only the hint message next to the role, not the role row itself.
         */
        fun updateSyncRole(syncRoleType: SyncRoleType, messageVisible: Boolean)
        fun dismissDialog()
        fun showSelectAdditionalUnits()
        fun requestSync()
        fun enableAdditionalUnitFields(checked: Boolean, visible: Boolean)
        /**
         * When roleVisible is false, the implementation hides the role row and leaves its text
         * untouched.
         */
        fun setupSyncRole(selectedSyncRoleType: SyncRoleType, roleVisible: Boolean, messageVisible: Boolean)
        fun setAdditionalUnitEnabled(enabled: Boolean)
        fun enableSyncButton(enabled: Boolean)
        fun showRemoveAdditionalUnitDialog()
        fun expandAdditionalUnitLayout()
        fun collapseAdditionalUnitLayout()
        fun clearAdditionalUnitFields()
        /**
         * overrideVisibility decides whether the select-for-sync hint is shown under the unit
         * name.
         */
        fun addAdditionalUnitFields(additionalUnit: AdditionalUnit, overrideVisibility: Boolean)
        fun showSearchAdditionalUnitCoaching()
    }
}
