/*
 * Holds one teacher's companionship id, individual ids and preferred name.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

class HtvtCustomTeacher(
   val companionshipId: Long,
   val individualId: Long,
   val individualLdsId: Long,
   val preferredName: String
)
