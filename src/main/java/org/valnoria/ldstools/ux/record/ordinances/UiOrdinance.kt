/*
 * Adapts a pending ordinance for display, copying its fields once at construction and adding
 * display details and a photo flow.
 */
package org.valnoria.ldstools.ux.record.ordinances

import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance

class UiOrdinance constructor(
    private val data: PendingOrdinance,
    val details: String,
    val photoUriFlow: Flow<String?>,
) {
    /**
     * Wraps the raw unit number and individual id into their typed forms.
     */
    val unitNumber: UnitNumber = UnitNumber(data.unitNumber)
    val individualUuid: IndividualUuid = IndividualUuid(data.individualUuid)
    val displayName: String = data.displayName
    val type: OrdinanceType = data.type
    val workerId: String? = data.workerId
    val error: RecordValidationType? = data.error
    val recommendation: Boolean = data.recommendation
    /**
     * Built from type, individual and a RECOMMENDED tag, so a recommended and a plain entry for
     * the same person and type get different ids; a plain one ends in a space.
     */
    val adapterId = "$type $individualUuid ${if (recommendation) "RECOMMENDED" else ""}"
}
