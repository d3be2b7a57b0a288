/*
 * Lets code ask for a UI context and a background context through one interface instead of naming
 * dispatchers directly. The main object maps ui to the Android UI context and commonPool to
 * CommonPool. The test objects swap in other contexts, so the same calling code can run without
 * the Android main thread.
 */
package org.valnoria.mobile.coroutine

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.newSingleThreadContext
import kotlinx.coroutines.experimental.android.UI

interface CoroutineContextProvider {
    val ui: kotlin.coroutines.experimental.CoroutineContext
    val commonPool: kotlin.coroutines.experimental.CoroutineContext

    object MainCoroutineContextProvider : CoroutineContextProvider {
        override val ui: kotlin.coroutines.experimental.CoroutineContext = UI
        override val commonPool: kotlin.coroutines.experimental.CoroutineContext = CommonPool
    }

    object TestCoroutineContextProvider : CoroutineContextProvider {
        /**
         * UI-bound blocks run on pool threads here, not on the Android main thread.
         */
        override val ui: kotlin.coroutines.experimental.CoroutineContext = CommonPool
        override val commonPool: kotlin.coroutines.experimental.CoroutineContext = CommonPool
    }

    object TestJDBCCoroutineContextProvider : CoroutineContextProvider {
        /**
         * Both contexts share this one thread, so UI and background blocks run one at a time on
         * it; Kotlin creates the thread when the object is first accessed.
         */
        private val singleTreadCoroutineContext = newSingleThreadContext("Test Context")
        override val ui: kotlin.coroutines.experimental.CoroutineContext = singleTreadCoroutineContext
        override val commonPool: kotlin.coroutines.experimental.CoroutineContext = singleTreadCoroutineContext
    }
}
