/*
 * One analytics event with optional string parameters. A null map and an empty map make unequal
 * instances.
 */
package org.valroro.membertools.shared.analytics

data class Analytic(
    val event: String,
    val params: Map<String, String>? = null,
)
