package org.valnoria.mobile.about.util

import java.io.Serializable

/**
 * The app as feedback describes it: its name, version, build time and package.
 */
data class ApplicationInformation(
    val name: String,
    val versionName: String,
    val versionCode: Int,
    val buildTime: String,
    val packageName: String,
) : Serializable
