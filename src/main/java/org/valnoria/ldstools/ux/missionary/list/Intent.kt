/*
 * The phone action that Event.ShowNumberPicker leads to.
 */
package org.valnoria.ldstools.ux.missionary.list

enum class Intent {
    MESSAGE,
    CALL,
}
