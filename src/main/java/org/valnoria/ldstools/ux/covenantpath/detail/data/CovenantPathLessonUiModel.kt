/*
 * Sealed variants a caller can match exhaustively: a header, a data-free legend, a named lesson
 * with its principles, and a button paired with an integer text id.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.compose.runtime.Stable
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

sealed class CovenantPathLessonUiModel {

    @Stable
    data class Header(
        val headerId: Int,
        val primary: Boolean = true,
    ) : CovenantPathLessonUiModel()

    /**
     * Holds no data, so one shared instance serves every use.
     */
    @Stable
    object Legend : CovenantPathLessonUiModel()

    @Stable
    data class Lesson(
        val name: String,
        val principles: List<CovenantPathPrinciple>,
    ) : CovenantPathLessonUiModel()

    @Stable
    data class Button(
        val button: CovenantPathButton,
        val buttonText: Int,
    ) : CovenantPathLessonUiModel()
}
