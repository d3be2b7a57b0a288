/*
 * Turns a possibly missing interview into a display result. A missing row or one flagged deleted
 * reads as not done, a dirty row reads as PENDING, and any other row reads as done. The editable
 * flag picks between the enabled and the disabled variants, except that PENDING is returned in
 * both modes.
 */
@file:JvmName("MinisteringInterviewKt")

package org.valnoria.ldstools.model.db.member.ministeringinterview

import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult
import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult.DONE
import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult.DONE_DISABLED
import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult.NOT_DONE
import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult.NOT_DONE_DISABLED
import org.valnoria.ldstools.model.data.ministering.MinisteringInterviewResult.PENDING

fun MinisteringInterview?.getStatus(editable: Boolean): MinisteringInterviewResult {
    return if (editable) {
        when {
            this == null -> NOT_DONE
            // The dirty check comes before the deleted check, so a row that is both dirty and
            // deleted shows as PENDING, not as not done.
            dirty -> PENDING
            deleted -> NOT_DONE
            else -> DONE
        }
    } else {
        when {
            this == null -> NOT_DONE_DISABLED
            dirty -> PENDING
            deleted -> NOT_DONE_DISABLED
            else -> DONE_DISABLED
        }
    }

}
