/*
 * Parses a nullable name into PrivacyLevel; null gives null, and an unknown name throws.
 */
package org.valnoria.ldstools.core.data

fun String?.toPrivacyLevel() = this?.let { PrivacyLevel.valueOf(it) }
