package org.valnoria.mobile.navigation

import java.net.URLEncoder

/**
 * Builds route definitions and filled-in routes with required placeholders and optional query
 * arguments.
 */
object RouteUtil {
    /**
     * The placeholder of a required argument in a route definition: {name}.
     */
    fun defineArg(name: String): String = "{$name}"

    /**
     * The query part of a route definition for optional arguments: a={a}&b={b}.
     */
    fun defineOptionalArgs(vararg names: String): String = names.joinToString("&") { "$it={$it}" }

    /**
     * Encodes a value for one path segment or query value, so characters such as '/' or '&' do
     * not split the route.
     */
    fun encodeArg(value: Any?): String = URLEncoder.encode(value.toString(), "utf-8").replace("+", "%20")

    /**
     * The query part of a route for optional arguments; arguments whose value is null are left
     * out, so the destination takes their defaults.
     */
    fun optionalArgs(vararg args: Pair<String, Any?>): String =
        args.filter { it.second != null }.joinToString("&") { "${it.first}=${encodeArg(it.second)}" }
}
