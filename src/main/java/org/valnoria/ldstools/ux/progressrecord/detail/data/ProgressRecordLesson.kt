/*
 * Describes lesson-list rows: headers, named lessons carrying their covenant path principles,
 * string-labelled buttons, and a legend.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.StringRes
import org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrinciple

sealed class ProgressRecordLesson {

    data class Header(@StringRes val headerId: Int, val primary: Boolean = true) : ProgressRecordLesson()

    data class Lesson(
        val name: String,
        val principles: List<CovenantPathPrinciple>,
    ) : ProgressRecordLesson()

    data class Button(
        val button: ProgressRecordButton,
        @StringRes val buttonText: Int,
    ) : ProgressRecordLesson()

    /**
     * A singleton, because the legend carries no data.
     */
    object Legend : ProgressRecordLesson()
}
