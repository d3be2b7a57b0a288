/*
 * Marker annotation with no members; PreviewAllDevices carries it.
 */
package org.valnoria.ldstools.ui.compose

annotation class PreviewPhone
