/*
 * Room DAO contract for writing interview section rows. insertAll suspends and replaces any row
 * whose primary key (language, type, index, proxy) already exists.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewSectionEntity

@Dao
interface TempleRecommendInterviewSectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: ArrayList<TempleRecommendInterviewSectionEntity>)
}
