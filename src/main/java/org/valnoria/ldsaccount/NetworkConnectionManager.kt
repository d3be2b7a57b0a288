/*
 * Reports whether a network connection is available; sign-in checks call it first.
 */
package org.valnoria.ldsaccount

interface NetworkConnectionManager {
    fun isConnected(): Boolean
}
