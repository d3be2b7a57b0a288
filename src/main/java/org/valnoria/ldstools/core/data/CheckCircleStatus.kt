/*
 * Check-circle states; only NOT_DONE and DONE are clickable, PENDING is not.
 */
package org.valnoria.ldstools.core.data

enum class CheckCircleStatus(val clickable: Boolean) {
    NOT_DONE(true),
    NOT_DONE_DISABLED(false),
    DONE(true),
    DONE_DISABLED(false),
    PENDING(false),
}
