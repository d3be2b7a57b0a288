package org.valnoria.ldstools.database.temple.entities.recommendquestion

import androidx.room.Entity
import org.valnoria.ldstools.core.data.language.Language
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType

@Entity(
    tableName = "TempleRecommendInterviewSection",
    primaryKeys = ["language", "proxy", "type"]
)
/**
 * The key is language, proxy and type, so each language and proxy pair holds at most one section
 * of each type.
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
