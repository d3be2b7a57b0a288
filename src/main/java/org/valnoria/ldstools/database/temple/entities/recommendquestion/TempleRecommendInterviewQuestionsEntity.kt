package org.valnoria.ldstools.database.temple.entities.recommendquestion

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.core.data.etag.Etag
import org.valnoria.ldstools.core.data.language.Language

@Entity(
    tableName = "TempleRecommendInterviewQuestions",
)
/**
 * One row per language; the language value alone is the key, so proxy is not part of identity
 * here.
 */
data class TempleRecommendInterviewQuestionsEntity(
    @PrimaryKey(autoGenerate = false)
    val language: Language,
    val title: String?,
    val etag: Etag?,
    val proxy: Boolean,
)
