/*
 * Room table of directory individuals, each linked to a DirectoryHousehold row through
 * householdUuid. Deleting a household also deletes its individuals through the cascading foreign
 * key. Names sort case-insensitively, and the subtitle is the unit name with whitespace runs
 * collapsed.
 */
package org.valnoria.ldstools.database.member.entities.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DirectoryHousehold::class,
            parentColumns = arrayOf("uuid"),
            childColumns = arrayOf("householdUuid"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("householdUuid")]
)
data class DirectoryIndividual(
    @PrimaryKey override var uuid: String = "",
    var householdUuid: String = "",
    var individualId: Long = 0,
    @ColumnInfo(collate = ColumnInfo.NOCASE) override var displayName: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE) override var sortName: String = "",
    var familyName: String = "",
    @ColumnInfo(defaultValue = "0") override var unitNumber: Long = 0,
    var unitName: String = "",
    var birthDay: Long? = null,
    var birthMonth: Long? = null,
    override val viewPhoto: Boolean,
) : DirectoryItem {
    override var photoEnabled: Boolean = false
    override val subText: List<String>
        get() = listOf(formatUnitName(unitName))
    // Empty unless both viewPhoto and photoEnabled are true. Otherwise it is individualId as text,
    // so 12345 gives "12345".
    val photoIndividualId: String get() = if (viewPhoto && photoEnabled) individualId.toString() else ""

    companion object {
        /**
         * Matches any run of whitespace, so tabs, newlines and single spaces all become one space.
         */
        private val DOUBLE_SPACE_EXPRESSION = """\s+""".toRegex()

        // Collapses runs of whitespace into a single space
        fun formatUnitName(name: String): String = DOUBLE_SPACE_EXPRESSION.replace(name, " ")
    }
}
