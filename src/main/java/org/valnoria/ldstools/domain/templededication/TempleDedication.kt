/*
 * Concrete record type that takes all its column mapping from its base.
 */
package org.valnoria.ldstools.domain.templededication

class TempleDedication : TempleDedicationBaseRecord()
