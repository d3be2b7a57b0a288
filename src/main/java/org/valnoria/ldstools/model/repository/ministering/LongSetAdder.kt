/*
 * Callable that adds each Long to the wrapped set; duplicates collapse.
 */
package org.valnoria.ldstools.model.repository.ministering

internal class LongSetAdder(private val set: MutableSet<Long>) : (Long) -> Unit {
    override fun invoke(value: Long) {
        set += value
    }
}
