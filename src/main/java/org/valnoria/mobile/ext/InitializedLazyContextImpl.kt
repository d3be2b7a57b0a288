/*
 * Holds a value known at construction, so reads need no Context or locking; toString shows the
 * value's own text.
 */
package org.valnoria.mobile.ext

import java.io.Serializable

private class InitializedLazyContextImpl<out T>(val value: T): Serializable, LazyContext<T> {
    override fun toString(): String = value.toString()
}
