/*
 * Turns a one-argument callback into a no-argument one by always supplying a constant chosen by
 * kind.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

/**
 * Calls [callback] with a fixed argument: null for [kind] 0 to 2, false for 3, true otherwise.
 */
@Suppress("UNCHECKED_CAST")
class FixedArgumentCallback(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<*, *>
) : () -> Unit {

    override fun invoke() {
        // Because the cast is unchecked, a target whose parameter type rejects null or a Boolean
        // fails only at call time, not at construction.
        val target = callback as (Any?) -> Any?
        when (kind) {
            0 -> {
                target.invoke(null)
            }
            1 -> {
                target.invoke(null)
            }
            2 -> {
                target.invoke(null)
            }
            // Every kind other than 0 to 3, including negative values, falls to the else branch
            // and passes true.
            3 -> {
                target.invoke(false)
            }
            else -> {
                target.invoke(true)
            }
        }
    }
}
