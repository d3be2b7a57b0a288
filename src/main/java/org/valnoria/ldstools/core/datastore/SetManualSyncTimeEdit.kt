/*
 * Sets or clears the manual sync time key inside a preferences edit, as a suspend lambda taking
 * MutablePreferences. invoke clones the lambda through create, binds the preferences to the copy
 * and runs its body at once without suspending. The file-level suppressions allow extending the
 * library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

@Suppress("UNCHECKED_CAST")
internal class SetManualSyncTimeEdit(
    private val canSyncTime: Instant?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Assigned only by create; holds the MutablePreferences that the body edits.
     */
    private var preferences: Any? = null

    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only a fresh instance at label 0 may run; nothing here changes label, and the body has
        // no suspension point to resume from.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows a failed result before any key is touched; invoke always passes success.
        result.getOrThrow()
        val preferences = this.preferences as MutablePreferences
        // A null time removes the key instead of storing a sentinel; otherwise the instant is kept
        // as epoch milliseconds, e.g. one second after the epoch stores 1000L.
        if (canSyncTime == null) {
            preferences.remove(Key.CAN_MANUAL_SYNC_TIME)
        } else {
            preferences[Key.CAN_MANUAL_SYNC_TIME] = canSyncTime.toEpochMilliseconds()
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val setManualSyncTimeEdit = SetManualSyncTimeEdit(canSyncTime, completion as Continuation<Any?>)
        setManualSyncTimeEdit.preferences = value
        return setManualSyncTimeEdit
    }

    /**
     * Returns Unit once the body has run, so the caller never receives a suspension marker.
     */
    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as SetManualSyncTimeEdit).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
