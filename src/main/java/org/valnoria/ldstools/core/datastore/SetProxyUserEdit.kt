/*
 * Replaces any proxied unit with a proxied user in one preferences edit, and reports through a
 * shared Ref.BooleanRef whether the stored target changed. invoke clones the lambda through
 * create, binding the MutablePreferences, and runs the body without suspending. The caller owns
 * the BooleanRef and reads it once the edit completes.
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

internal class SetProxyUserEdit(
  changed: Ref.BooleanRef,
  username: String,
  preferredName: String,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
  /**
   * Passed unchanged to each copy made by create, so the body's write reaches whoever created the
   * lambda.
   */
  private val changed: Ref.BooleanRef = changed

  private val username: String = username

  private val preferredName: String = preferredName

  private var preferences: Any? = null

  private var label: Int = 0

  override fun invoke(mutablePreferences: MutablePreferences, continuation: Continuation<Unit>): Any? {
    (create(mutablePreferences, continuation) as SetProxyUserEdit).invokeSuspend(Result.success(Unit))
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val setProxyUserEdit = SetProxyUserEdit(this.changed, this.username, this.preferredName,
        completion as Continuation<Any?>)
    setProxyUserEdit.preferences = value
    return setProxyUserEdit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    if (label != 0) {
      throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // A failed result is rethrown before any key changes.
    result.getOrThrow()
    val preferences = this.preferences as MutablePreferences
    // Unchanged only when this same user was already proxied and no unit was.
    val isPrevProxy = preferences.contains(Key.PROXIED_UNIT) || preferences[Key.PROXIED_USER] !=
        username
    // Example: user "u1" stored, no unit, username "u1" gives false; a stored user "u2" gives
    // true, as does any stored unit.
    changed.element = isPrevProxy
    // Unit keys are dropped so a user proxy and a unit proxy never coexist in the store.
    preferences.remove(Key.PROXIED_UNIT)
    preferences.remove(Key.PROXIED_UNIT_NAME)
    // Both user keys are written on every call, so the preferred name is refreshed even when
    // changed is false.
    preferences[Key.PROXIED_USER] = username
    preferences[Key.PROXIED_USER_NAME] = preferredName
    return Unit
  }
}
