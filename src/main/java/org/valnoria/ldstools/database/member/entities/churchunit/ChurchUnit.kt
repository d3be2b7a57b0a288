/*
 * Room entity stored in the Unit table, one row per unit number, whose display name collapses
 * whitespace runs in the stored name.
 */
package org.valnoria.ldstools.database.member.entities.churchunit

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = ChurchUnit.TABLE_NAME, indices = [Index("name")])
data class ChurchUnit(
    @PrimaryKey
    val unitNumber: Long,
    val unitType: String = "",
    val name: String = "",
    val countryId: Long = 0,

    // optional parent value (-1 when there is none)
    val parentUnitNumber: Long = -1,

    val isStakeUnit: Boolean = false,

    val thumbnailsDownloaded: Boolean = false,
    val subscribed: Boolean = false,
    val proxy: Boolean = false,

) {
    companion object {
        internal const val TABLE_NAME = "Unit"
        // special unit number for all calendars
        const val ALL_CALENDARS = -1L

        /**
         * Matches any run of whitespace, tabs and newlines included, not only two spaces.
         */
        private val DOUBLE_SPACE_EXPRESSION = "\\s+".toRegex()
        /**
         * Each run becomes one space, so "North  Ward" gives "North Ward"; null input returns
         * null.
         */
        fun getDisplayName(name: String?) = name?.replace(DOUBLE_SPACE_EXPRESSION, " ")
    }

    /**
     * orEmpty turns the nullable result into a plain string.
     */
    val unitDisplayName get() = getDisplayName(name).orEmpty()
}
