/*
 * Marker annotation with no members, placed on preview composables such as PreviewCharacterHeader.
 */
package org.valnoria.ldstools.ui.compose

annotation class PreviewLightDarkDevices
