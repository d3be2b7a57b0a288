/*
 * Three-state check result: unknown, not done, or done.
 */
package org.valnoria.ldstools.domain.types

enum class CheckCircleResult {
    UNKNOWN,
    NOT_DONE,
    DONE
}
