/*
 * Wraps a Boolean callback as a FlowCollector that forwards each emitted value.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import kotlinx.coroutines.flow.FlowCollector

private fun NewMembersListFilterScrollCollector(filterScrolling: (Boolean) -> Unit) =
    FlowCollector<Boolean> { filterScrolling(it) }
