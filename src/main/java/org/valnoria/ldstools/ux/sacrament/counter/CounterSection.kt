/*
 * Pairs a fixed id with a mutable count that can be changed in place.
 */
package org.valnoria.ldstools.ux.sacrament.counter

data class CounterSection(val id: Int, var count: Int)
