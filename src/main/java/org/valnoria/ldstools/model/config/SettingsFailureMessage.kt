/*
 * Supplies a fixed config failure text wherever a () -> String is expected.
 */
package org.valnoria.ldstools.model.config

private object SettingsFailureMessage : () -> String {
    override fun invoke() = "Failed to get Config"
}
