/*
 * Gson-mapped temple properties with a distance and a media list; the number of available images
 * is counted from that list.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoMapPropertiesTemple : Serializable {

    @SerializedName("Distance")
    var distance: Double? = null

    /** May be null if no media for temple */
    @SerializedName("Media")
    var mediaList: List<DtoMedia>? = null

    val numberOfImagesAvailable: Int
        get() {
            // Takes the count from the first media entry whose id is exactly "Image". If there is
            // no such entry, its count is null, or the list is null, the result is 0.
            mediaList?.firstOrNull { it.id == IMAGE }?.count?.let { return@get it }
            return 0
        }

    companion object {
        private const val IMAGE = "Image"
    }
}
