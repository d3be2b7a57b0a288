/*
 * Models list rows as household records or section headers, each carrying a header text.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned

sealed class UnassignedHousehold(val headerText: String) {
    /**
     * A record's header text is the first character of its display name, so "Adams" gives "A"; an
     * empty name gives an empty string.
     */
    data class Record(
        val unassigned: DisplayUnassigned,
    ) : UnassignedHousehold(unassigned.displayName.firstOrNull()?.toString() ?: "")

    data class Header(val value: String) : UnassignedHousehold(value)
}
