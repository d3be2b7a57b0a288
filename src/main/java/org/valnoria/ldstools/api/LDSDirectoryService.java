/*
 * Retrofit interface for directory calls that block the calling thread and return the parsed body
 * or the raw Response. Retrofit fills each path placeholder from the matching @Path argument.
 */
package org.valnoria.ldstools.api;

import org.valnoria.ldstools.api.dto.currentuserdetail.DtoUserDetail;
import org.valnoria.ldstools.api.dto.directoryprofile.DtoEditProfile;
import org.valnoria.ldstools.api.dto.directoryprofile.DtoEditProfileItem;
import org.valnoria.ldstools.api.dto.membercallings.DtoMemberCallings;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface LDSDirectoryService {

    @GET("/v2/ldstools/current-user-detail")
    DtoUserDetail currentUserDetails();

    @GET("/v2/ldstools/member-detaillist-with-callings/{unitId}")
    DtoMemberCallings membersWithCallings(@Path("unitId") long unitId);

    @GET("/v2/ldstools/householdProfile/{individualLdsId}")
    DtoEditProfile householdProfile(@Path("individualLdsId") long individualLdsId);

    /**
     * The boolean is written into the path as true or false, and the returned raw Response lets
     * the caller inspect the status.
     */
    @POST("/v2/ldstools/editableProfile/{forHousehold}")
    Response editProfile(@Path("forHousehold") boolean forHousehold, @Body DtoEditProfileItem dtoEditProfileItem);

}
