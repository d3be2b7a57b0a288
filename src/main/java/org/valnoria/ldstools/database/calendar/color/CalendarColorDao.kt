/*
 * Room data-access interface for calendar color rows; both insert methods replace a conflicting
 * row rather than fail, and deleteByBuilding removes rows by their building flag.
 */
package org.valnoria.ldstools.database.calendar.color

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.calendar.entities.color.CalendarColor

@Dao
interface CalendarColorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(calendarColor: Array<CalendarColor>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(calendarColors: List<CalendarColor>)

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM CalendarColor WHERE building = :building")
    suspend fun deleteByBuilding(building: Boolean): Int
}
