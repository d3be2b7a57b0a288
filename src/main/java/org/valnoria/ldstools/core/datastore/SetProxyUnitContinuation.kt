/*
 * Holds the resume state of a suspended setProxyUnit call. When the awaited work finishes,
 * invokeSuspend records the outcome and calls setProxyUnit again with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldstools.core.datastore

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldstools.core.data.unit.UnitNumber

@Suppress("UNCHECKED_CAST")
internal class SetProxyUnitContinuation(
  private val source: SyncPreferenceDataSource,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  internal var savedLocal: Any? = null

  internal var label: Int = 0

  /**
   * Outcome of the awaited call, read from Result's internal value without rethrowing a failure.
   */
  internal var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the sign bit of label while keeping its low bits, before re-entry.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters setProxyUnit with this continuation to resume it.
    val setProxyUnit = SyncPreferenceDataSource::setProxyUnit as
        (SyncPreferenceDataSource, UnitNumber, String?, Continuation<Any?>) -> Any?
    return setProxyUnit(source, UnitNumber(0L), null, this)
  }
}
