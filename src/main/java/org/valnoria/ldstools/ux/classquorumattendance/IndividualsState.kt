/*
 * The individuals list state is either loading, or data holding the loaded attendance individuals.
 */
package org.valnoria.ldstools.ux.classquorumattendance

sealed class IndividualsState {
    internal data object Loading : IndividualsState()
    internal data class Data(val data: List<ClassQuorumAttendanceIndividual>) : IndividualsState()
}
