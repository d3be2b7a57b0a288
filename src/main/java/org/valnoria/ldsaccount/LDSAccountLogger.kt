/*
 * Leveled logging sink; one error form also takes an exception.
 */
package org.valnoria.ldsaccount

interface LDSAccountLogger {
    fun d(s: String)
    fun i(s: String)
    fun w(s: String)
    fun e(s: String)
    fun e(ex: Exception, s: String)
}
