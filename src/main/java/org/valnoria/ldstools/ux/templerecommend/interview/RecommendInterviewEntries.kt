/*
 * Holds the interview's sections in four lists, one for each area of the screen: questions,
 * instructions, statements and footer.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection

data class RecommendInterviewEntries(
    val questions: List<TempleRecommendInterviewSection>,
    val instructions: List<TempleRecommendInterviewSection>,
    val statements: List<TempleRecommendInterviewSection>,
    val footer: List<TempleRecommendInterviewSection>,
)
