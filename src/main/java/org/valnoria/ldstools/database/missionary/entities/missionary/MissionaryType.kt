/*
 * Lists four missionary kinds, with UNKNOWN for unclassified records.
 */
package org.valnoria.ldstools.database.missionary.entities.missionary

enum class MissionaryType {
    UNKNOWN,
    FULL_TIME,
    SERVICE,
    SERVICE_YOUNG,
}
