/*
 * Lists interview states and maps each one to the check circle status of the same name for
 * display.
 */
package org.valnoria.ldstools.model.data.ministering

import org.valnoria.ldstools.ui.widgets.CheckCircleView

enum class MinisteringInterviewResult {
    NOT_DONE,
    NOT_DONE_DISABLED,
    DONE,
    DONE_DISABLED,
    PENDING,
    ;
    /**
     * The when has no else branch, so a new constant here stops compilation until it is mapped.
     */
    fun toCircleCheckStatus(): CheckCircleView.Status =
        when (this) {
            NOT_DONE -> CheckCircleView.Status.NOT_DONE
            NOT_DONE_DISABLED -> CheckCircleView.Status.NOT_DONE_DISABLED
            DONE -> CheckCircleView.Status.DONE
            DONE_DISABLED -> CheckCircleView.Status.DONE_DISABLED
            PENDING -> CheckCircleView.Status.PENDING
        }
}
