/*
 * Supplies a tab-selection callback that ignores the chosen tab entirely.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

private object PreviewTabSelectHandler : (ProfileTab) -> Unit {
    override fun invoke(tab: ProfileTab) = Unit
}
