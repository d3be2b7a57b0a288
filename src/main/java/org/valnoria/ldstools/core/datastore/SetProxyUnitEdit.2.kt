/*
 * Replaces any proxied user with a proxied unit in one preferences edit, and reports through a
 * shared Ref.BooleanRef whether the stored target changed. invoke clones the lambda via create,
 * binding the MutablePreferences, then runs the body synchronously. The caller owns the BooleanRef
 * and reads it after the edit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

internal class SetProxyUnitEdit(
  changed: Ref.BooleanRef,
  unitNumber: Long,
  unitName: String,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
  /**
   * The same reference is handed to every copy made by create, so the flag written in the body
   * reaches the creator.
   */
  private val changed: Ref.BooleanRef = changed

  private val unitNumber: Long = unitNumber

  private val unitName: String = unitName

  private var preferences: Any? = null

  private var label: Int = 0

  override fun invoke(mutablePreferences: MutablePreferences, continuation: Continuation<Unit>): Any? {
    (create(mutablePreferences, continuation) as SetProxyUnitEdit).invokeSuspend(Result.success(Unit))
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val setProxyUnitEdit = SetProxyUnitEdit(this.changed, this.unitNumber, this.unitName,
        completion as Continuation<Any?>)
    setProxyUnitEdit.preferences = value
    return setProxyUnitEdit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    if (label != 0) {
      throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // A failed result is rethrown before any key changes.
    result.getOrThrow()
    val preferences = this.preferences as MutablePreferences
    // Unchanged only when this same unit was already proxied and no user was.
    val isPrevProxy = preferences.contains(Key.PROXIED_USER) || preferences[Key.PROXIED_UNIT] != unitNumber
    // Example: unit 42 stored, no user, unitNumber 42 gives false; with no unit stored, null != 42
    // gives true, and any stored user also gives true.
    changed.element = isPrevProxy
    // User keys are dropped so a unit proxy and a user proxy never coexist in the store.
    preferences.remove(Key.PROXIED_USER)
    preferences.remove(Key.PROXIED_USER_NAME)
    // Both unit keys are written on every call, even when changed is false, so the unit name is
    // refreshed anyway.
    preferences[Key.PROXIED_UNIT] = unitNumber
    preferences[Key.PROXIED_UNIT_NAME] = unitName
    return Unit
  }
}
