/*
 * Keeps result sets in an in-memory map shared through a singleton, keyed by random UUID strings.
 * A caller stores either a search query with its extent or a ready list of locations and passes on
 * the returned id. The view model reads the entry by that id and removes it when cleared.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import com.google.android.gms.maps.model.LatLngBounds
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.valroro.membertools.shared.sync.dto.DtoLocation

@Singleton
class MapsResultsUtil @Inject constructor() {

    private val results = mutableMapOf<String, MapResultsData>()

    fun getResults(id: String) =
        results[id]

    /**
     * Every call creates a new id, so storing the same query twice makes two separate entries.
     */
    fun setResults(searchText: String?, extent: LatLngBounds?): String {
        val id = UUID.randomUUID().toString()
        results[id] = MapResultsData(searchText, extent, null)
        return id
    }

    fun setResults(locations: List<DtoLocation>?): String {
        val id = UUID.randomUUID().toString()
        results[id] = MapResultsData(null, null, locations)
        return id
    }

    /**
     * Removing an unknown id does nothing.
     */
    fun removeResults(id: String) {
        results.remove(id)
    }
}
