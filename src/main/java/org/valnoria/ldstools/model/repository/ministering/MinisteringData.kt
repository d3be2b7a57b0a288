/*
 * Carries five lists of ministering database entities as one immutable value, so they can travel
 * together through a single return or parameter.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment
import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned

/**
 * As a data class, equality compares all five lists element by element, and copy can swap one list
 * while keeping the others.
 */
data class MinisteringData(
    val districts: List<MinisteringDistrict>,
    val companions: List<MinisteringCompanion>,
    val interviews: List<MinisteringInterview>,
    val assignments: List<MinisteringAssignment>,
    val unassigned: List<MinisteringUnassigned>,
)
