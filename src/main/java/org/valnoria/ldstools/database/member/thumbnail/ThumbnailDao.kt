/*
 * Declares the Room operations on the thumbnail table: inserts that replace on conflict, reads and
 * deletes by unit number, and a join from an individual through household and unit to the
 * thumbnails that apply to that individual.
 */
package org.valnoria.ldstools.database.member.thumbnail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import org.valnoria.ldstools.database.member.entities.thumbnail.Thumbnail

@Dao
public interface ThumbnailDao {
  /**
   * Conflict strategy 1 is Room's REPLACE, so inserting a thumbnail with an existing key
   * overwrites it.
   */
  @Insert(entity = Thumbnail::class, onConflict = 1)
  public suspend fun insert(vararg thumbnail: Thumbnail)

  @Query("DELETE FROM thumbnail WHERE unitNumber = :unitNumber")
  public suspend fun delete(unitNumber: Long): Int

  @Query("SELECT * FROM thumbnail WHERE unitNumber IN (:unitNumbers)")
  public suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<Thumbnail>

  /**
   * The joins are inner joins, so a thumbnail whose unit lacks a matching household, individual or
   * unit row is left out.
   */
  @Query(value =
      """
            SELECT thumbnail.unitNumber, individual.uuid, unit.proxy
            FROM thumbnail
                     JOIN household ON thumbnail.unitNumber = household.unitNumber
                     JOIN individual ON household.uuid = individual.householdUuid
                     JOIN unit ON thumbnail.unitNumber = unit.unitNumber
            WHERE individual.uuid = :uuid
        """)
  public suspend
      fun findIndividualThumbnailsByIndividualUuid(uuid: String): List<IndividualThumbnail>

  @Query("DELETE FROM thumbnail WHERE unitNumber NOT IN (:unitNumbers)")
  public suspend fun deleteThumbnailsNotInUnits(unitNumbers: List<Long>): Int

  @Query("DELETE FROM thumbnail WHERE unitNumber IN (:unitNumbers)")
  public suspend fun deleteThumbnailsForUnits(unitNumbers: List<Long>): Int
}
