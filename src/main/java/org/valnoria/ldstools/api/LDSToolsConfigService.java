/*
 * Retrofit interface for static JSON files under API_URL: one config file per environment plus the
 * Android maintenance file. The maintenance file is offered both as a blocking call and with an
 * asynchronous callback.
 */
package org.valnoria.ldstools.api;

import org.valnoria.ldstools.api.dto.DtoLDSToolsConfig;
import org.valnoria.ldstools.api.dto.DtoMaintenance;

import retrofit.Callback;
import retrofit.http.GET;

public interface LDSToolsConfigService {

    public static final String API_URL = "https://config.example/mobile/tools";

    @GET("/config-2.2.json")
    DtoLDSToolsConfig ldsToolsConfig();

    @GET("/config-dev-2.2.json")
    DtoLDSToolsConfig ldsToolsConfigDev();

    @GET("/config-uat-2.2.json")
    DtoLDSToolsConfig ldsToolsConfigUat();

    @GET("/maint-android.json")
    DtoMaintenance maintenance();

    @GET("/maint-android.json")
    void maintenance(Callback<DtoMaintenance> callback);
}
