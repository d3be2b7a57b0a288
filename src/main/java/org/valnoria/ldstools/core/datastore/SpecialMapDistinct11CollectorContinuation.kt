/*
 * Holds the resume state of a suspended SpecialMapDistinct11Collector.emit call. When the awaited
 * work finishes, invokeSuspend records the outcome and calls emit again on the same collector with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldstools.core.datastore

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class SpecialMapDistinct11CollectorContinuation(
  private val collector: SpecialMapDistinct11Collector,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  internal var savedLocal: Any? = null

  internal var label: Int = 0

  /**
   * Outcome of the awaited call, read from Result's internal value without rethrowing a failure.
   */
  internal var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the sign bit of label while keeping its low bits, before emit is entered again.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters emit with this continuation to resume it.
    val emit = SpecialMapDistinct11Collector::emit as
        (SpecialMapDistinct11Collector, Any?, Continuation<Any?>) -> Any?
    return emit(collector, null, this)
  }
}
