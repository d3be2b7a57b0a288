/*
 * Room entity for one unit in the `Unit` table, keyed by unitNumber. A parentUnitNumber of -1
 * marks a top-level unit, and other units point to their parent. The companion collapses runs of
 * whitespace in names for display.
 */
package org.valnoria.ldstools.model.db.member.churchunit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ChurchUnit.TABLE_NAME)
data class ChurchUnit(
    @PrimaryKey
    var unitNumber: Long = 0L,
    var unitType: String = "",

    var name: String = "",
    var parentUnitNumber: Long = -1L,
    var isStakeUnit: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var thumbnailsDownloaded: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var subscribed: Boolean = false,
    var proxy: Boolean = false,
) {

    val unitDisplayName: String get() = getDisplayName(name) ?: ""

    companion object {
        const val TABLE_NAME = "Unit"
        /**
         * Each run of whitespace, tabs and newlines included, becomes one space, e.g. "First
         * Ward" becomes "First Ward". Null stays null.
         */
        fun getDisplayName(name: String?): String? {
            return name?.replace(DOUBLE_SPACE_EXPRESSION, " ")
        }

        private val DOUBLE_SPACE_EXPRESSION = "\\s+".toRegex()
    }
}
