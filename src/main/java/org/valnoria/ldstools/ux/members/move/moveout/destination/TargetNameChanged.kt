/*
 * Function object that forwards target name edits, which are saved with debounce and recheck Next.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

internal class TargetNameChanged(private val viewModel: MoveOutFormDestinationViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onTargetNameChanged(value)
    }
}
