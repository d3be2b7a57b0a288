/*
 * Retrofit interface for map-layer REST queries. Methods with a trailing Callback return void and
 * deliver results asynchronously. The search overload without one blocks and returns the list
 * directly. The interface also holds the username and per-environment password constants used to
 * call this service.
 */
package org.valnoria.ldstools.api;

import java.util.List;

import org.valnoria.ldstools.api.dto.maps.DtoMapLocation;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationCluster;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationMeetinghouse;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationSearch;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationWard;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface LDSMapsService {

    String USERNAME = "ldstools";
    String UAT_PASSWORD = "<UAT_PASSWORD>";
    /**
     * Computed by EncryptUtil.decrypt when the interface is first initialized, so it is not a
     * compile-time constant and is not inlined into callers.
     */
    String PROD_PASSWORD = EncryptUtil.decrypt("0C62DC3ADEDC085BB66EE827E93B17AAAA2F8BD24BC99E9543675CF22255FC16A0922B9EAD02EF0E0A57EE5BD4027C34");

    @GET("/rest/layer/cluster.json")
    void cluster(@Query("extent") String extent, @Query("layers") String layers, @Query("zoom") int zoom, @Query("size") String size, Callback<List<DtoMapLocationCluster>> callback);

    /**
     * Same endpoint as the next method; this form blocks, while the next passes results to its
     * Callback.
     */
    @GET("/rest/layer/search")
    List<DtoMapLocationSearch> search(@Query("query") String query, @Query("extent") String extent, @Query("start") int start, @Query("limit") int limit, @Query("layers") String layers);

    @GET("/rest/layer/search")
    void search(@Query("query") String query, @Query("extent") String extent, @Query("start") int start, @Query("limit") int limit, @Query("layers") String layers, Callback<List<DtoMapLocationSearch>> callback);

    /**
     * This and the next two methods share one URL and differ only in the DTO type the response is
     * parsed into, so the caller chooses by the kind of location.
     */
    @GET("/rest/layer/location/{locationId}")
    void locationDetails(@Path("locationId") String locationId, Callback<DtoMapLocation> callback);

    @GET("/rest/layer/location/{locationId}")
    void meetinghouseDetails(@Path("locationId") String locationId, Callback<DtoMapLocationMeetinghouse> callback);

    @GET("/rest/layer/location/{locationId}")
    void wardDetails(@Path("locationId") String locationId, Callback<DtoMapLocationWard> callback);

    /**
     * The distance argument is sent under the query name nearest.
     */
    @GET("/rest/layer/identify/nearest")
    void nearest(@Query("coordinates") String coordinates, @Query("layers") String layers, @Query("nearest") int distance, Callback<List<DtoMapLocation>> callback);

    /**
     * The layers value is fixed in the path template and Retrofit appends the coordinates query to
     * it.
     */
    @GET("/rest/layer/identify?layers=wards")
    void assignedWards(@Query("coordinates") String coordinates, Callback<List<DtoMapLocationWard>> callback);

}
