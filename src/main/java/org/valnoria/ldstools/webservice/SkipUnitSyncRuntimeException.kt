/*
 * An unchecked exception that carries the unit whose sync failed; the HTTP code appears only in
 * its message.
 */
package org.valnoria.ldstools.webservice

import org.valnoria.ldstools.domain.ldsunit.LdsUnit

class SkipUnitSyncRuntimeException(val failingUnit: LdsUnit, httpCode: Int) :
        RuntimeException("Unit sync failure - $failingUnit, http code: $httpCode")
