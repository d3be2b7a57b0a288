package org.valnoria.ldstools.database.temple.entities.recommendquestion

import androidx.room.Entity
import org.valnoria.ldstools.core.data.etag.Etag
import org.valnoria.ldstools.core.data.language.Language

@Entity(
    tableName = "TempleRecommendInterviewQuestions",
    primaryKeys = ["language", "proxy"],
)
/**
 * One row per language and proxy value; language and proxy together form the key.
 */
data class TempleRecommendInterviewQuestionsEntity(
    val language: Language,
    val title: String?,
    val etag: Etag?,
    val proxy: Boolean,
)
