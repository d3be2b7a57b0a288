/*
 * Wraps a mutable list as a function value that appends each interview collection it is invoked
 * with to that list.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

private class AddAllMinisteringInterviews(private val receiver: MutableList<MinisteringInterview>) :
    (Collection<MinisteringInterview>) -> Unit {
    override fun invoke(interviews: Collection<MinisteringInterview>) {
        receiver.addAll(interviews)
    }
}
