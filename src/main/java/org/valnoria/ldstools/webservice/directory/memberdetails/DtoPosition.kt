/*
 * Carries one position entry from the member details response. createCalling copies it into a
 * domain Calling: a null name becomes an empty string, null ids become zero and a null set-apart
 * flag becomes false, while the activation date passes through as it is.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

import com.google.gson.annotations.JsonAdapter

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.calling.Calling
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoPosition {
    var displayOrder: Int? = 0

    @JsonAdapter(value = DateTimeLongConverter::class)
    var dateActivated: DateTime? = null
    var groupId: Long? = 0
    var instanceId: Int? = 0
    var individualId: Long? = 0
    var positionTypeId: Long? = 0

    var positionName: String? = null

    var setApartFlg: Boolean? = false

    fun createCalling(): Calling {
        val calling = Calling()
        calling.callingOrder = displayOrder ?: 0
        calling.name = positionName ?: ""
        calling.ldsIndividualId = individualId ?: 0
        calling.positionTypeId = positionTypeId ?: 0

        // The calling order is UNKNOWN_POSITION_ID when the position type is that same id.
        // Otherwise it is displayOrder, or UNKNOWN_POSITION_ID if displayOrder is null.
        calling.callingOrder =
            if (positionTypeId != null && positionTypeId == Calling.UNKNOWN_POSITION_ID.toLong())
                Calling.UNKNOWN_POSITION_ID
            else
                displayOrder ?: Calling.UNKNOWN_POSITION_ID
        calling.activeDate = dateActivated
        calling.setApart = setApartFlg ?: false
        return calling
    }

}
