package org.valroro.membertools.shared.service.map

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.MapLayer

/**
 * Nested resources append their paths through the parent property, so Clusters resolves to
 * "v5/maps/locations/clusters".
 */
@Resource("v5/maps")
@Serializable
object Maps {

    /**
     * Constructor properties other than parent become query parameters; a null extent is left out
     * of the URL.
     */
    @Resource("autocomplete")
    @Serializable
    class AutoComplete(
        private val parent: Maps = Maps,
        private val query: String, // The query string to complete.
        private val extent: String?, // The optional query filter extent.
    )

    @Resource("geocode")
    @Serializable
    class GeoCode(
        private val parent: Maps = Maps,
        private val address: String, // An address string.
        private val provider: String?, // The preferred data provider.
        private val extent: String? // Lower-left, upper-right coordinate pair defining a bounding box.
    )

    @Resource("locations")
    @Serializable
    class Locations(private val parent: Maps = Maps){

        /**
         * Refer to a map cluster using its ID to retrieve location details.
         */
        @Resource("clusters")
        @Serializable
        class Clusters(
            private val parent: Locations = Locations(),
            private val extent: String, // Lower-left, upper-right coordinate pair defining a bounding box.
            private val icon: String, // An icon template string.
            private val layer: MapLayer, // A map layer description.
            private val zoom: Float // The current zoom level.
        )

        /**
         * Retrieves the locations within a cluster.
         */
        @Resource("{id}")
        @Serializable
        class Details(
            private val parent: Locations = Locations(),
            private val id: String, // The identifier of a map cluster to retrieve details for.
            private val layer: MapLayer?, // A map layer description.
        )

        /**
         * Must be built with a concrete id because "{id}" is a path segment, not a query
         * parameter.
         */
        @Resource("{id}/extent")
        @Serializable
        class Extent(
            private val parent: Locations = Locations(),
            private val id: String
        )

        /**
         * The layers list, when present, is sent as one repeated query parameter per entry.
         */
        @Resource("")
        @Serializable
        class Indentify(
            private val parent: Locations = Locations(),
            private val coordinates: String,
            private val layers: List<MapLayer>?,
            private val nearest: Int?,
            private val proxy: Boolean?,
        )

        /**
         * Shares the empty path with Indentify, so both resolve to "v5/maps/locations" and differ
         * only in query parameters; Ktor builds the URL from the class given, not from the path.
         */
        @Resource("")
        @Serializable
        class Search(
            private val parent: Locations = Locations(),
            private val query: String, // A query string to use in the search.
            private val extent: String?, // Lower-left, upper-right coordinate pair defining a bounding box.
            private val layers: List<MapLayer>, // Search criteria for map layers.
            private val proxy: Boolean?
        )
    }

    /**
     * Uses the same "geocode" path as GeoCode; the two requests differ only in sending coordinates
     * instead of address, provider and extent.
     */
    @Resource("geocode")
    @Serializable
    class ReverseGeoCode(
        private val parent: Maps = Maps,
        private val coordinates: String, // A latitude, longitude pair designating a map location.
    )
}
