/*
 * Maps the temple detail to temple services, giving null when the data or its detail is null.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.model.data.temple.TempleDetailsData

private suspend fun TempleDetailsData?.templeServicesFrom(): TempleServices? =
    this?.templeDetail?.toTempleServices()
