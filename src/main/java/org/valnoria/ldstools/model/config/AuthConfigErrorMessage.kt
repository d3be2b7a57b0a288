/*
 * Fixed error text used when fetching the auth configuration fails.
 */
package org.valnoria.ldstools.model.config

private object AuthConfigErrorMessage : () -> String {
    override fun invoke(): String = "Failed to get AuthConfig"
}
