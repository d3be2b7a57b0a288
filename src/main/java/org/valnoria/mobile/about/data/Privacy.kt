/*
 * Serializable record of the privacy text's URL and updated value.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class Privacy(val updated: String, val url: String): Serializable
