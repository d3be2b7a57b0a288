/*
 * Temple map location reading its image count and distance from its properties; with no properties
 * it reports zero images and a null distance.
 */
package org.valnoria.ldstools.webservice.map

import java.io.Serializable

class DtoMapLocationTemple : DtoMapLocation(), Serializable {
    var properties: DtoMapPropertiesTemple? = null

    val numberOfImagesAvailable: Int
        get() = properties?.numberOfImagesAvailable ?: 0

    val distance: Double?
        get() = properties?.distance
}
