/*
 * Builds the header data for a progress record. It reads the record ID from saved state and
 * watches the repository flow for that record. Each non-null emission becomes a
 * ProgressRecordName, with a subtitle chosen by record type. New-member records show an image and
 * get a member-since phrase from monthsSinceConfirmation. Person-being-served records get a
 * first-taught date with the year, and every other type gets no subtitle.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.app.Application
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.delegate.requireSavedState

class ProgressRecordNameViewModel(
    private val application: Application,
    private val covenantPathRepository: CovenantPathRepository,
    private val dateUtil: DateUtil,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val recordId: String by requireSavedState(savedStateHandle, "recordId")

    /**
     * A getter, so each access builds a new flow. mapLatest cancels a mapping still running when a
     * newer record arrives, and flowOn moves the upstream query and mapping onto IO.
     */
    val nameFlow: Flow<ProgressRecordName>
        get() = covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
            .filterNotNull()
            .mapLatest { displayRecord -> displayRecord.mapName() }
            .flowOn(Dispatchers.IO)

    private fun DisplayCovenantPathRecord.mapName() = ProgressRecordName(
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        householdUuid = householdUuid,
        individualId = individualId,
        displayName = displayName,
        additionalInfo = headerSubtitle,
        showImage = type == CovenantPathType.NEW_MEMBER,
    )

    private val DisplayCovenantPathRecord.headerSubtitle: String?
        get() {
            // Returns null for any type other than the two handled, so the header shows no
            // subtitle line.
            return when (type) {
                CovenantPathType.NEW_MEMBER -> getMemberSince()
                CovenantPathType.PERSON_BEING_SERVED -> application.getString(
                    R.string.first_taught,
                    dateUtil.formatDayEventDate(
                        date = firstTaught,
                        showYear = true,
                    ),
                )

                else -> null
            }
        }

    private fun DisplayCovenantPathRecord.getMemberSince(): String? {
        val resources = application.resources
        // Copied to a local so the null branch lets the later branches use it as a non-null Int.
        @Suppress("NAME_SHADOWING") val monthsSinceConfirmation = monthsSinceConfirmation
        return when (monthsSinceConfirmation) {
            null -> null
            // Zero months uses its own fixed string instead of the plural.
            0 -> resources.getString(R.string.member_for_months_zero)
            in 1..12 -> resources.getQuantityString(
                R.plurals.member_for_months,
                monthsSinceConfirmation,
                monthsSinceConfirmation,
            )

            in 13..24 -> {
                // The second year counts months past the first. For example, 18 months gives 6
                // with the year-and-months plural.
                val months = monthsSinceConfirmation - 12
                resources.getQuantityString(R.plurals.member_for_year_months, months, months)
            }

            else -> {
                // From 25 months on, whole years come from integer division. For example, 30
                // months gives 2 and 35 months still gives 2.
                val years = monthsSinceConfirmation / 12
                resources.getQuantityString(R.plurals.member_for_years, years, years)
            }
        }
    }

    data class ProgressRecordName(
        val unitNumber: Long,
        val individualUuid: String?,
        val householdUuid: String?,
        val individualId: Long?,
        val displayName: String,
        val additionalInfo: String?,
        val showImage: Boolean,
    )
}
