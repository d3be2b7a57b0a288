/*
 * Holds an empty lambda that returns Unit and does nothing when invoked.
 */
package org.valnoria.ldstools.model.repository.list

internal val removeMemberFromListAsyncNoop: () -> Unit = {
    // No-op lambda.
}
