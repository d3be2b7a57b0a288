/*
 * Presenter for a screen where the user turns an additional unit on or off, picks a sync role and
 * starts a sync, reading and writing everything through Prefs. The chosen role stays pending in
 * selectedSyncRoleType and reaches prefs only when sync is clicked; the view's "modified" flag
 * compares the two. The three @SaveState fields are restored by the bundle adapter when the screen
 * is recreated. init must run before any method that touches the view, and unregister cancels the
 * unit lookups that setupAdditionalUnitFields starts.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.sync.SyncRoleType
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.coroutine.CoroutineContextProvider

import pocketknife.SaveState

class SyncAdditionalUnitPresenter(
    val prefs: Prefs,
    val ldsUnitManager: LdsUnitManager,
    val additionalUnitManager: AdditionalUnitManager,
    val cc: CoroutineContextProvider
) {

    @SaveState
    var selectedSyncRoleType: SyncRoleType = prefs.selectedSyncRole

    @SaveState
    var removeUnitDialogIsPresent: Boolean = false

    @SaveState
    var userRemovedAdditionalUnit: Boolean = false

    private lateinit var view: SyncAdditionalUnitContract.View
    private val compositeJob = CompositeJob()

    fun init(view: SyncAdditionalUnitContract.View) {
        this.view = view
    }

    fun register() {
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    // region ==================== User Actions ====================
    fun roleClicked() {
        // Maps each stored role value to its enum entry and orders the list by declaration order.
        val syncRoles = prefs.getSyncRoles().map {
            SyncRoleType.findByPrefsValue(it)
        }.sortedBy(SyncRoleType::ordinal)
        view.showRoleSelection(
            syncRoles,
            selectedSyncRoleType
        )
    }

    fun roleSelected(position: Long) {
        // The position is used as an index into SyncRoleType.values() in declaration order, so
        // position 2 selects the third declared role.
        val selectedRoleType = SyncRoleType.values()[position.toInt()]
        if (selectedSyncRoleType != selectedRoleType) {
            selectedSyncRoleType = selectedRoleType
            // The second argument tells the view whether the pending role differs from the stored
            // one.
            view.updateSyncRole(selectedSyncRoleType, selectedSyncRoleType != prefs.selectedSyncRole)
            reportAnalytics(selectedSyncRoleType)
        }
        view.dismissDialog()
    }

    fun syncButtonClicked() {
        prefs.selectedSyncRole = selectedSyncRoleType
        view.requestSync()
    }

    fun additionalUnitClicked() {
        view.showSelectAdditionalUnits()
    }
    // endregion

    fun load(): Job? {
        val additionalUnitEnabled = prefs.isAdditionalUnitEnabled

        if (additionalUnitEnabled || removeUnitDialogIsPresent) {
            setupAdditionalUnitFields()
        }

        // The first flag is the switch state and the second controls whether the fields are shown,
        // so with the dialog open the fields stay visible while the switch is off.
        view.enableAdditionalUnitFields(additionalUnitEnabled, additionalUnitEnabled || removeUnitDialogIsPresent)

        configureSyncRoleLayout()
        // Returns null because the unit lookup job is tracked in compositeJob instead.
        return null
    }

    fun reload(shouldLoad: Boolean): Job? {
        if (shouldLoad) {
            return load()
        }
        return null
    }

    fun configureSyncRoleLayout() {
        // The role row is shown only when the additional unit is on and prefs allow showing the
        // role.
        val visible = prefs.isAdditionalUnitEnabled && prefs.isShowSyncRole
        val modified = selectedSyncRoleType != prefs.selectedSyncRole
        view.setupSyncRole(selectedSyncRoleType, visible, modified)
    }

    // region ==================== Additional Unit ====================
    fun userRemovedAdditionalUnit(didRemoveAdditionalUnit: Boolean) {
        removeUnitDialogIsPresent = false

        // Prefs were already set to disabled by the switch, so declining the removal turns the
        // feature back on.
        prefs.isAdditionalUnitEnabled = !didRemoveAdditionalUnit
        if (didRemoveAdditionalUnit) {
            prefs.selectedAdditionalUnit = AdditionalUnit.EMPTY
            // Clears the selection, the stored units and the synced marker, then reloads so the
            // fields hide; the flag sends back presses to the starting page.
            ldsUnitManager.removeAdditionalUnits()
            prefs.syncedAdditionalUnit = AdditionalUnit.EMPTY
            userRemovedAdditionalUnit = true
            load()
        } else {
            view.setAdditionalUnitEnabled(true)
        }
    }

    fun additionalUnitSwitchClicked(checked: Boolean) {
        prefs.isAdditionalUnitEnabled = checked
        view.setAdditionalUnitEnabled(checked)
        if (checked) {
            setupAdditionalUnitFields()
            view.expandAdditionalUnitLayout()
            configureSyncRoleLayout()
            if (!prefs.isSearchAdditionalUnitCoachingAcknowledged) {
                view.showSearchAdditionalUnitCoaching()
            }
        } else {
            // Inform the user before removing the current additional unit
            if (prefs.syncedAdditionalUnit != AdditionalUnit.EMPTY) {
                // The user's answer comes back through userRemovedAdditionalUnit(Boolean).
                view.showRemoveAdditionalUnitDialog()
                removeUnitDialogIsPresent = true
            }
            // There's no unit to remove, so make collapse the section right away
            else {
                view.collapseAdditionalUnitLayout()
                configureSyncRoleLayout()
                view.enableSyncButton(true)
            }
        }
    }

    fun searchAdditionalUnitCoachingAcknowledged() {
        prefs.isSearchAdditionalUnitCoachingAcknowledged = true
    }
    // endregion

    fun backPressed() {
        if (userRemovedAdditionalUnit) {
            view.goToStartingPage()
        } else {
            view.exitPage()
        }
    }

    @Suppress("FoldInitializerAndIfToElvis")
    private fun setupAdditionalUnitFields() {
        // The lookup runs on the common pool and the view updates run back on the UI context;
        // adding the job to compositeJob lets unregister cancel it.
        val job = launch(cc.ui) {
            val additionalUnit = run(coroutineContext + cc.commonPool) {
                additionalUnitManager.findByUnitNumber(prefs.selectedAdditionalUnit)
            }
            // If no unit is found for the selection, the fields are cleared and sync is blocked.
            if (additionalUnit == null) {
                view.clearAdditionalUnitFields()
                view.enableSyncButton(false)
            } else {
                // True when the unit is EMPTY or differs from the unit last synced, meaning it has
                // not been synced yet.
                val isUserVisible = (additionalUnit.unitNumber == AdditionalUnit.EMPTY) || (additionalUnit.unitNumber != prefs.syncedAdditionalUnit)
                view.addAdditionalUnitFields(additionalUnit, isUserVisible)

                view.enableSyncButton(true)
            }
        }
        compositeJob.add(job)
    }

    private fun reportAnalytics(selectedRoleType: SyncRoleType) {
    }

}
