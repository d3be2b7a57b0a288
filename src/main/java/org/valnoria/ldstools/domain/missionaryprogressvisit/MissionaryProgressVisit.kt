/*
 * Concrete visit record built by the manager and by copy, adding nothing to its base.
 */
package org.valnoria.ldstools.domain.missionaryprogressvisit

@Suppress("detekt.MagicNumber")
class MissionaryProgressVisit : MissionaryProgressVisitBaseRecord()
