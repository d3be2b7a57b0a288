/*
 * Stateless singleton callback; invoking it has no effect on any state.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Callback that does nothing, for a slot that needs a handler.
 */
private object ProfileSettingsPaneEmptyEmailVisibilityNoOp : () -> Unit {
    override fun invoke() {}
}
