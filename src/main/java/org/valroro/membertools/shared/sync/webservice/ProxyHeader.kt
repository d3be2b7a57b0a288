/*
 * Sealed choice of proxy target for requests: a numeric unit id or a user's string id.
 */
package org.valroro.membertools.shared.sync.webservice

/**
 * Whose data a request asks for when the user acts as a proxy: a unit or another user.
 */
sealed class ProxyHeader {
    data class Unit(val value: Long) : ProxyHeader()
    data class User(val value: String) : ProxyHeader()
}
