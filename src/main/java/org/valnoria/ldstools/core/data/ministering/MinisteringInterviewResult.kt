/*
 * Interview outcomes: done or not done, each optionally disabled, plus pending.
 */
package org.valnoria.ldstools.core.data.ministering

enum class MinisteringInterviewResult {
    NOT_DONE,
    NOT_DONE_DISABLED,
    DONE,
    DONE_DISABLED,
    PENDING
}
