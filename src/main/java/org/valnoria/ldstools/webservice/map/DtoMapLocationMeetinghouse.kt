/*
 * Meetinghouse location that splits its assigned units into wards and all others.
 */
package org.valnoria.ldstools.webservice.map

import java.io.Serializable

class DtoMapLocationMeetinghouse : DtoMapLocation(), Serializable {

    var properties: DtoMapPropertiesMeetinghouse? = null

    val assignedWards: List<DtoMapAssignedMeetinghouse>
        get() = assignedOfType(MapMeetinghouseAssignedType.WARD, false)

    val assignedOther: List<DtoMapAssignedMeetinghouse>
        get() = assignedOfType(MapMeetinghouseAssignedType.WARD, true)

    /**
     * Keeps items whose type match differs from equality: false keeps WARD entries, and true keeps
     * every other entry, including ones with a null type.
     */
    private fun assignedOfType(type: MapMeetinghouseAssignedType, equality: Boolean): List<DtoMapAssignedMeetinghouse> =
        properties?.assigned?.filter { (type == it.getAssignedType()) == !equality } ?: emptyList()

}
