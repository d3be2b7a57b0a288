/*
 * Returns an individual's displayName, so it can be passed wherever a function from
 * DisplayIndividual to CharSequence is expected.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal object RecordInfoDisplayNameSelector : (DisplayIndividual) -> CharSequence {
    override fun invoke(it: DisplayIndividual): CharSequence {
        return it.displayName
    }

}
