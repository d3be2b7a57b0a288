/*
 * Record type for TEMPLE_DETAILS rows, adding nothing to its base record.
 */
package org.valnoria.ldstools.domain.templedetails

class TempleDetails : TempleDetailsBaseRecord()
{

}
