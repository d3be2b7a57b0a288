/*
 * Concrete record type that the email managers create and return.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail

class MissionaryProgressEmail : MissionaryProgressEmailBaseRecord() {

}
