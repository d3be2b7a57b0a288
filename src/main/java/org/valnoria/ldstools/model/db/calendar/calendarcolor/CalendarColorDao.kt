/*
 * Reads and writes calendar_color rows through Room, grouped by the building flag. Because color
 * is the primary key, both insert methods replace an existing row with the same color, so each
 * color sits in only one group.
 */
package org.valnoria.ldstools.model.db.calendar.calendarcolor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CalendarColorDao {

    @Query("SELECT EXISTS(SELECT 1 FROM calendar_color WHERE color = :rgbColor)")
    suspend fun colorExists(rgbColor: String): Boolean

    @Query("SELECT * FROM calendar_color WHERE building = :building")
    suspend fun findAllByBuilding(building: Boolean): List<CalendarColor>

    /**
     * Shuffles the group's rows with RANDOM() and keeps the first.
     */
    @Query("select * from calendar_color where building = :building ORDER BY RANDOM() LIMIT 1")
    suspend fun findRandomColor(building: Boolean): CalendarColor

    @Query("DELETE FROM calendar_color WHERE building = :building")
    suspend fun deleteByBuilding(building: Boolean): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg calendarColor: CalendarColor)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(calendarColors: List<CalendarColor>)

    @Query("DELETE FROM calendar_color")
    suspend fun deleteAll(): Int
}
