/*
 * An assigned unit at a meetinghouse, whose typed and text accessors read through the nullable
 * properties.
 */
package org.valnoria.ldstools.webservice.map

import java.io.Serializable

class DtoMapAssignedMeetinghouse : DtoMapAssigned(), Serializable {

    var properties: DtoMapPropertiesMeetinghouseAssigned? = null

    /**
     * Looks up the type string inherited from DtoMapAssigned; the result is nullable.
     */
    fun getAssignedType(): MapMeetinghouseAssignedType? =
        MapMeetinghouseAssignedType[type]

    /**
     * Each text accessor returns an empty string, never null, when properties or its field is
     * missing.
     */
    val worshipTime: String
        get() = properties?.worshipService ?: ""

    val firstMeetingTime: String
        get() = properties?.firstMeetingTime ?: ""

    val languageCode: String
        get() = properties?.languageCode ?: ""

    val language: String
        get() = properties?.language ?: ""
}
