/*
 * Joins ecclesiastical units and missions into one list, ecclesiastical entries first, each
 * keeping its input order.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal fun findAllSubscribedAndMissionsFlowLambda(
    ecclesiastical: List<BackdropUnit.Ecclesiastical>,
    mission: List<BackdropUnit.Mission>
): List<BackdropUnit> = ecclesiastical + mission
