/*
 * Holds the resume state of a suspended setProxyUser call. When the awaited work finishes,
 * invokeSuspend stores the outcome and re-enters setProxyUser with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldstools.core.datastore

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class SetProxyUserContinuation(
  private val source: SyncPreferenceDataSource,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  internal var savedLocal: Any? = null

  internal var label: Int = 0

  /**
   * Outcome of the awaited call, taken from Result's internal value without rethrowing a failure.
   */
  internal var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the sign bit of label while keeping its low bits, before re-entry.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters setProxyUser with this continuation to resume it.
    val setProxyUser = SyncPreferenceDataSource::setProxyUser as
        (SyncPreferenceDataSource, String?, String?, Continuation<Any?>) -> Any?
    return setProxyUser(source, null, null, this)
  }
}
