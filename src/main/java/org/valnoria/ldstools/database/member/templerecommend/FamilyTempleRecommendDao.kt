/*
 * Declares access to stored family temple recommends. It has two replacing inserts (varargs and
 * list), a delete filtered by the proxy flag that returns the count removed, and an observable
 * lookup by uuid that emits null when no row matches.
 */
package org.valnoria.ldstools.database.member.templerecommend

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.templerecommend.FamilyTempleRecommendEntity
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend

@Dao
interface FamilyTempleRecommendDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FamilyTempleRecommendEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<FamilyTempleRecommendEntity>)

    /**
     * proxy is stored as 0 or 1, so passing true removes only the rows flagged as proxy and leaves
     * the rest.
     */
    @Query("DELETE FROM FamilyTempleRecommend WHERE proxy = :proxy")
    suspend fun deleteFamilyTempleRecommendsByProxy(proxy: Boolean): Int

    /**
     * The Flow emits TempleRecommend rather than the entity, and each change to the table can
     * produce a new emission.
     */
    @Query("SELECT * FROM FamilyTempleRecommend WHERE uuid = :uuid")
    fun findFamilyTempleRecommendByUuidFlow(uuid: String): Flow<TempleRecommend?>
}
