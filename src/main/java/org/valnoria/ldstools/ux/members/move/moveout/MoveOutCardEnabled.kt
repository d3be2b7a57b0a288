/*
 * Supplies a lambda that always returns true when invoked.
 */
package org.valnoria.ldstools.ux.members.move.moveout

internal val MoveOutCardEnabled: () -> Boolean = { true }
