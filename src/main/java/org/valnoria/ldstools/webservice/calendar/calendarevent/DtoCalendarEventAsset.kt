/*
 * Holds an asset's id and name, both nullable, with the id defaulting to 0.
 */
package org.valnoria.ldstools.webservice.calendar.calendarevent

class DtoCalendarEventAsset {
    var assetId: Long? = 0
    var assetName: String? = null
}
