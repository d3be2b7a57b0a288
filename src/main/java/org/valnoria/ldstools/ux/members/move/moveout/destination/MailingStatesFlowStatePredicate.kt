/*
 * Returns true only when the first state has lastUsed set and the second state is null or has no
 * lastUsed value.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.State

internal object MailingStatesFlowStatePredicate : (State?, State?) -> Boolean {
    override fun invoke(state: State?, other: State?): Boolean {
        return state?.lastUsed != null && other?.lastUsed == null
    }
}
