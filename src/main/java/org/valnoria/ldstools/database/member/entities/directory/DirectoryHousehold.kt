/*
 * Room table of directory households that implement DirectoryItem. NOCASE collation makes names
 * sort case-insensitively, and a household's subtitle is only its unit name.
 */
package org.valnoria.ldstools.database.member.entities.directory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DirectoryHousehold(
    @PrimaryKey override var uuid: String = "",
    @ColumnInfo(defaultValue = "0") override val unitNumber: Long,
    @ColumnInfo(collate = ColumnInfo.NOCASE) override var displayName: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE) override var sortName: String = "",
    var unitName: String = "",
    override val viewPhoto: Boolean,
) : DirectoryItem {
    /**
     * Declared outside the constructor, so it starts false for every household until set later.
     */
    override var photoEnabled: Boolean = false
    override val subText: List<String>
        get() = listOf(unitName)
}
