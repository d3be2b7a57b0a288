package org.valnoria.ldstools.map.entities

/**
 * Pairs a unit with its boundary lines and a proxy flag.
 */
data class BoundaryEntity(val unitNumber: Long, val boundaries: BoundaryLines, val proxy: Boolean)
