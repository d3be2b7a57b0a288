/*
 * Sealed marker type for profile image events; ChoosePhotoEvent implements it.
 */
package org.valnoria.ldstools.ux.photo.compose

sealed interface ProfileImageEvent
