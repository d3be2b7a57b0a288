/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package org.valnoria.mobile.cropper

class GetCropImageUiStateUseCase
