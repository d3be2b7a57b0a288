/*
 * Wraps any Throwable in an unchecked RuntimeException, keeping it as the cause.
 */
package org.valroro.membertools.shared.sync.domain

class SyncProcessorException(cause: Throwable) : RuntimeException(cause)
