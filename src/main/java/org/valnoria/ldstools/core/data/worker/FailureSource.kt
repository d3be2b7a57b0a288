/*
 * Names seven failure sources, split by a blank line into two groups.
 */
package org.valnoria.ldstools.core.data.worker

enum class FailureSource {
    DEVICE,
    FAILED_GET_LOCK,
    FORBIDDEN,
    REQUEST,
    SERVER,

    BAD_REQUEST,
    MISSING_DATA,
}
