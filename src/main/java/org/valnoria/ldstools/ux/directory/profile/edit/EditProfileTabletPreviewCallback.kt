/*
 * No-op callback object that can be passed anywhere a () -> Unit is expected, such as navigateUp.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

internal object EditProfileTabletPreviewCallback : () -> Unit {
    override fun invoke() {}
}
