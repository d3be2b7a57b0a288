package org.valnoria.mobile.about.ux.about

/**
 * Both fields are nullable, so either may be absent.
 */
data class Copyright(val year: Int?, val customCopyright: String?)
