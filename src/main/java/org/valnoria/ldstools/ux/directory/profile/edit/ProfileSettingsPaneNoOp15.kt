package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Callback that does nothing, for a slot that needs a handler.
 */
private object ProfileSettingsPaneNoOp15 : () -> Unit {
    override fun invoke() {}
}
