/*
 * Holds a non-null list of names and, unlike the classes above, has no @Serializable annotation.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoPrayerRollUpdate (
    val names: List<String>
)
