/*
 * Marker annotation with no members, named for landscape small phone previews.
 */
package org.valnoria.ldstools.ui.compose

annotation class PreviewSmallPhoneLandscape
