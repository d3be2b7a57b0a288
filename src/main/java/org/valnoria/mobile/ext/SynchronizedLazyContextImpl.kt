/*
 * Computes a value once from a Context that may not be available yet, using double-checked
 * locking. The fast path reads the volatile field without a lock. The slow path rechecks under the
 * lock and asks contextSource for a Context. Only if one arrives does it run initializer on it and
 * store the result; until then every read returns null and a later read tries again.
 */
package org.valnoria.mobile.ext

import android.content.Context

import java.io.Serializable

private class SynchronizedLazyContextImpl<out T>(contextSource: () -> Context?, initializer: Context.() -> T): Serializable, LazyContext<T> {
    private var initializer: (Context.() -> T?)? = initializer
    private var contextSource: (() -> Context?)? = contextSource
    /**
     * Volatile so a value stored under the lock is seen by other threads on the unlocked fast
     * path.
     */
    @Volatile private var backingValue: Any? = UNINITIALIZED_VALUE
    private val lock = this

    val value: T?
        get() {
            val _v1 = backingValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check under the lock stops two threads that both missed the fast path
            // from running initializer twice.
            return synchronized(lock) {
                val _v2 = backingValue
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // Without a context the value stays uninitialized and null is returned.
                    contextSource!!.invoke()?.let {
                        val typedValue = initializer!!.invoke(it)
                        backingValue = typedValue
                        // Later reads never reach this branch again, so both lambdas are dropped
                        // and whatever they captured can be collected.
                        initializer = null
                        contextSource = null
                        typedValue
                    }
                }
            }
        }

    val isInitialized: Boolean get() = backingValue !== UNINITIALIZED_VALUE

    /**
     * isInitialized is checked first, so toString never runs initializer or asks for a Context.
     */
    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."
}
