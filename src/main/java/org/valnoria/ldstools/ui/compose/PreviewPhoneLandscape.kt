/*
 * Marker annotation with no members, named for landscape phone previews.
 */
package org.valnoria.ldstools.ui.compose

annotation class PreviewPhoneLandscape
