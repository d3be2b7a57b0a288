/*
 * Room DAO for the questions table. It upserts question headers, deletes them by proxy flag,
 * streams the questions for a language as a Flow, and reads the stored etag for one language and
 * proxy pair.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.language.Language
import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection

import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewQuestionsEntity

@Dao
interface TempleRecommendQuestionDao {
    @Upsert
    suspend fun insert(vararg questions: TempleRecommendInterviewQuestionsEntity)

    /**
     * Returns the number of question rows deleted. Their sections go too, through the cascading
     * foreign key.
     */
    @Query("DELETE FROM TempleRecommendInterviewQuestions WHERE :proxy == proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int

    /**
     * The Flow emits again whenever Room sees the queried data change.
     */
    @Transaction
    @Query("SELECT * FROM TempleRecommendInterviewQuestions WHERE :language == language")
    fun findQuestionsSectionsByLanguageFlow(language: Language): Flow<List<TempleRecommendInterviewSection>>

    /**
     * Returns null when no row matches or when the stored etag is NULL.
     */
    @Query("SELECT etag FROM TempleRecommendInterviewQuestions WHERE :language == language AND :proxy == proxy")
    suspend fun getQuestionsEtagByLanguageAndProxy(language: Language, proxy: Boolean): String?
}
