// Stand-in for org.dbtools:dbtools-room (RoomFlow, toFlow) of the version the code calls; the Maven
// registry serves only 4.9.7, which has RoomLiveData and no flows.
package org.dbtools.android.room

import androidx.room.InvalidationTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object RoomFlow {
    /**
     * Runs block again each time one of the referenced tables changes and emits its result; with
     * emitInitialValue the first result comes at once, without waiting for a change. Changes that
     * arrive while block runs are folded into one more run. The observers are removed when
     * collection stops. Block runs off the main thread, as Room's own flows query (it may call
     * blocking DAO methods).
     */
    fun <T> toFlow(
        tableChangeReferences: List<TableChangeReference>,
        emitInitialValue: Boolean = true,
        block: suspend () -> T,
    ): Flow<T> = channelFlow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observers = tableChangeReferences.map { reference ->
            val observer = object : InvalidationTracker.Observer(reference.tableNames.toTypedArray()) {
                override fun onInvalidated(tables: Set<String>) {
                    changes.trySend(Unit)
                }
            }
            reference.roomDatabase.invalidationTracker.addObserver(observer)
            reference to observer
        }
        if (emitInitialValue) {
            changes.trySend(Unit)
        }
        launch {
            for (change in changes) {
                send(block())
            }
        }
        awaitClose {
            observers.forEach { (reference, observer) -> reference.roomDatabase.invalidationTracker.removeObserver(observer) }
        }
    }.flowOn(Dispatchers.IO)
}

fun <T> toFlow(
    tableChangeReferences: List<TableChangeReference>,
    emitInitialValue: Boolean = true,
    block: suspend () -> T,
): Flow<T> = RoomFlow.toFlow(tableChangeReferences, emitInitialValue, block)
