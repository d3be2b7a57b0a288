/*
 * Lambda that returns the same fixed error string each time it is invoked.
 */
package org.valnoria.ldstools.model.config

internal val ConfigResponseErrorMessage = { "Failed to get Config" }
