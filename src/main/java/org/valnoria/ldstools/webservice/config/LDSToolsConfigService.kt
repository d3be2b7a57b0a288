/*
 * Retrofit endpoint declarations returning unexecuted Calls: three config variants, two
 * maintenance files and the organization class list, each parsed into its matching DTO.
 */
package org.valnoria.ldstools.webservice.config

import org.valnoria.ldstools.webservice.config.organization.DtoOrganizationStructure
import retrofit2.Call
import retrofit2.http.GET

interface LDSToolsConfigService {
    @GET("3.0.0/config.json")
    fun ldsToolsConfig(): Call<DtoLDSToolsConfig>

    @GET("3.0.0/config-proxy.json")
    fun ldsToolsConfigProxy(): Call<DtoLDSToolsConfig>

    @GET("3.0.0/config-uat.json")
    fun ldsToolsConfigUat(): Call<DtoLDSToolsConfig>

    /**
     * This path has no version prefix, unlike the config endpoints.
     */
    @GET("maint-android.json")
    fun maintenance(): Call<DtoMaintenance>

    @GET("maint-uat.json")
    fun maintenanceUat(): Call<DtoMaintenance>

    @GET("3.0.0/organizationClass.json")
    fun organizationClass(): Call<List<DtoOrganizationStructure>>
}
