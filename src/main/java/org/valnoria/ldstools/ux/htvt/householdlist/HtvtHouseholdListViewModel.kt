/*
 * Serves a screen with the home- or visiting-teaching households of one organization, and runs the
 * query again when the organization id or the active filter changes. setArguments pushes an Args
 * into a MutableLiveData, and switchMap turns each new Args into a DBToolsLiveData query on the
 * common pool that runs again whenever any of the seven listed managers reports a change. Each
 * result is a mixed list: a header string resource, then HtvtHousehold or HtvtIndividual rows,
 * chosen by the assignment type. Click handlers forward to single-fire events, and
 * getActionableItemsList reads the rows back out of the current list.
 */
package org.valnoria.ldstools.ux.htvt.householdlist

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager
import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdViewManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HtvtHousehold
import org.valnoria.ldstools.model.component.HtvtIndividual
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.HtvtFilterUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

class HtvtHouseholdListViewModel(
    private val cc: CoroutineContextProvider,
    private val htvtAssignmentViewManager: HtvtAssignmentViewManager,
    private val htvtHouseholdViewManager: HtvtHouseholdViewManager,
    private val htvtHouseholdManager: HtvtHouseholdManager,
    private val htvtAssignmentManager: HtvtAssignmentManager,
    private val individualManager: IndividualManager,
    private val householdManager: HouseholdManager,
    private val htvtCompanionshipManager: HtvtCompanionshipManager,
    private val htvtDistrictManager: HtvtDistrictManager,
    private val organizationManager: OrganizationManager,
    private val stringUtil: StringUtil,
    private val filterUtil: HtvtFilterUtil
) : ViewModel() {

    /**
     * Time of the last query run, compared with the filter utility's state so that a filter
     * changed after the list loaded forces a reload even when the organization is the same.
     */
    private var listTimeStamp = 0L

    private val args = MutableLiveData<Args>()

    val showIndividualLiveEvent = SingleLiveEvent<IndividualThumbnailImageView>()
    val showHouseholdLiveEvent = SingleLiveEvent<Long>()

    /**
     * switchMap drops the previous query LiveData on each new args value, so only the latest
     * organization's rows are observed; null args give an absent source that emits nothing.
     */
    val liveData = Transformations.switchMap(args) { args ->
        when {
            args == null -> AbsentLiveData.create()
            else -> loadLiveData(args)
        }
    }

    /**
     * Args is a data class, so equality compares organizationId: id 5 followed by 5 again with no
     * newer filter leaves args alone and avoids a redundant query, while 5 then 7 reloads.
     */
    fun setArguments(organizationId: Long) {

        val filterUpdated = filterUtil.isNewFilterAvailable(listTimeStamp)
        val newArgs = Args(organizationId)

        if (filterUpdated || args.value != newArgs) {
            args.value = newArgs
        }

    }

    private fun loadLiveData(args: Args): LiveData<List<Any>> = DBToolsLiveData.toLiveData(
        cc.commonPool,
        listOf(
            htvtHouseholdManager,
            htvtAssignmentManager,
            individualManager,
            householdManager,
            htvtCompanionshipManager,
            htvtDistrictManager,
            organizationManager
        )
    ) {

        // Stamped on every run, including runs triggered by manager changes and not only by
        // setArguments.
        listTimeStamp = System.currentTimeMillis()

        // The assignment type decides both the kind of row built and the header title.
        val assignmentType = htvtAssignmentViewManager.getAssignmentType(args.organizationId)

        htvtHouseholdViewManager.findAllByOrganizationAndFilters(args.organizationId, assignmentType, filterUtil)
            .mapNotNull { htvtHousehold ->
                when (assignmentType) {
                    HtvtAssignmentType.HT -> HtvtHousehold(
                        htvtHouseholdView = htvtHousehold,
                        householdId = htvtHousehold.householdId,
                        sortedName = stringUtil.getHighlightedLastName(htvtHousehold.householdName)
                    )
                    HtvtAssignmentType.VT -> HtvtIndividual(
                        htvtHouseholdView = htvtHousehold,
                        individualId = htvtHousehold.individualId,
                        ldsIndividualId = htvtHousehold.ldsIndividualId,
                        sortedName = stringUtil.getHighlightedLastName(htvtHousehold.preferredName)
                    )
                    // UNKNOWN rows become null and mapNotNull drops them, so an unknown type
                    // yields an empty list with no header.
                    HtvtAssignmentType.UNKNOWN -> null
                }
            }
            .toMutableList<Any>()
            .apply {
                // The header is only inserted when at least one row exists, so an empty result
                // stays empty instead of showing a lone title.
                if (isNotEmpty()) {
                    add(
                        0, HeaderStringRes(
                            when (assignmentType) {
                                HtvtAssignmentType.VT -> R.string.vt_households
                                else -> R.string.ht_households
                            }
                        )
                    )
                }
            }
    }

    fun individualClicked(view: IndividualThumbnailImageView?) {
        showIndividualLiveEvent.value = view
    }

    fun householdClicked(htvtHousehold: HtvtHousehold) {
        showHouseholdLiveEvent.value = htvtHousehold.householdId
    }

    /**
     * Skips the header and unwraps each row to its view record, so these indexes are one lower
     * than those in liveData; returns an empty list before the first load.
     */
    fun getActionableItemsList() = liveData.value?.mapNotNull {
        (it as? HtvtHousehold)?.htvtHouseholdView
            ?: (it as? HtvtIndividual)?.htvtHouseholdView
    } ?: emptyList()

    private data class Args(val organizationId: Long)

}
