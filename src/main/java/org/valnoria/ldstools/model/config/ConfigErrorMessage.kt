/*
 * Fixed error text used when fetching the general configuration fails.
 */
package org.valnoria.ldstools.model.config

private object ConfigErrorMessage : () -> String {
    override fun invoke(): String = "Failed to get Config"
}
