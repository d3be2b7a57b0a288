package org.valnoria.ldstools.database.temple.entities.recommendquestion

import androidx.room.Entity
import androidx.room.ForeignKey
import org.valnoria.ldstools.core.data.language.Language
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType

@Entity(
    tableName = "TempleRecommendInterviewSection",
    primaryKeys = ["language", "type", "index", "proxy"],
    foreignKeys = [
        ForeignKey(
            entity = TempleRecommendInterviewQuestionsEntity::class,
            parentColumns = ["language", "proxy"],
            childColumns = ["language", "proxy"],
            onDelete = ForeignKey.CASCADE,
            deferred = true,
        ),
    ],
)
/**
 * The key is language, type, index and proxy, so each language and proxy pair holds its sections
 * of one type by index; rows are deleted with their questions.
 */
data class TempleRecommendInterviewSectionEntity(
    val language: Language,
    val type: TempleRecommendInterviewSectionType,
    val title: String?,
    val contents: List<String>,
    val numbered: Boolean,
    val index: Int,
    val proxy: Boolean,
)
