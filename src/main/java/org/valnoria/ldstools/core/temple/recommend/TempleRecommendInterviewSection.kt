/*
 * Holds one interview section: its type, an optional title, its text lines, and whether they are
 * numbered.
 */
package org.valnoria.ldstools.core.temple.recommend

import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType

data class TempleRecommendInterviewSection(
    val type: TempleRecommendInterviewSectionType,
    val title: String?,
    val contents: List<String>,
    val numbered: Boolean,
)
