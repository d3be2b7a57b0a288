package org.valnoria.ldstools.ux.settings

/**
 * Resolves the initial text of the proxy username dialog input.
 */
fun usernameText(username: String): String = username
