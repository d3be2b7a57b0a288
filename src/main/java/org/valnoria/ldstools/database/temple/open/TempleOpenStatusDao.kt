/*
 * Declares the Room operations on TempleOpenStatus: two inserts that overwrite rows with a
 * matching key, and a lookup by unitNumber that returns null when no row matches.
 */
package org.valnoria.ldstools.database.temple.open

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus

@Dao
public interface TempleOpenStatusDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(templeOpenStatus: Array<out TempleOpenStatus>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(templeOpenStatuses: List<TempleOpenStatus>)

  /**
   * Not a suspend function, so callers block on it; the implementation asserts it is not called
   * inside a suspending transaction.
   */
  @Query("SELECT * FROM TempleOpenStatus WHERE unitNumber = :unitNumber")
  public fun findByUnitNumber(unitNumber: Long): TempleOpenStatus?
}
