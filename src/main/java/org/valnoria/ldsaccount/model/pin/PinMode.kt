/*
 * Three PIN modes, NORMAL, RESET and REMOVE, whose ordinals follow this declaration order.
 */
package org.valnoria.ldsaccount.model.pin

enum class PinMode {
    NORMAL,
    RESET,
    REMOVE
}
