/*
 * Forwards a selected birthdate, which may be null, to the view model's onBirthdateSelected.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

private class BirthdateSelected(
    private val viewModel: MoveOutFormDestinationViewModel,
) : (Long?) -> Unit {
    override fun invoke(it: Long?) = viewModel.onBirthdateSelected(it)
}
