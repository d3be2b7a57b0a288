/*
 * Kinds of map layer. Every kind except MISSION converts to and from MapItemType.
 */
package org.valnoria.ldstools.model.data.map

enum class MapLayer {
    MEETINGHOUSE,
    TEMPLE,
    STAKE,
    WARD,
    MISSION,
    LOCATION
}
