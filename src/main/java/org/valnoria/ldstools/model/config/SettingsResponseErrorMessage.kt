/*
 * Lambda returning a fixed error string identical to ConfigResponseErrorMessage's text.
 */
package org.valnoria.ldstools.model.config

internal val SettingsResponseErrorMessage = { "Failed to get Config" }
