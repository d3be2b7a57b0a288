/*
 * Retrofit interface for member photos. Calls block and cover three actions: looking up photo
 * info, uploading three sizes of one image as multipart parts, and deleting a photo by its id.
 */
package org.valnoria.ldstools.api;

import org.valnoria.ldstools.api.dto.photo.DtoPhotoInfo;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface LDSPhotoService {

    @GET("/ludrs/1.1/photo/url/{individualID}/{imageType}")
    DtoPhotoInfo getPhotoInfo(@Path("individualID") long individualId, @Path("imageType") String imageType);

    /**
     * Connection: close asks the server to close the connection after this upload. Each TypedFile
     * is sent as a part named after its size.
     */
    @Headers({"Connection: close"})
    @Multipart
    @POST("/ludrs/1.1/photo/upload/{individualID}/{imageType}/{unitID}/{stakeID}/{areaID}")
    Response postPhoto(@Path("individualID") long individualId, @Path("imageType") String imageType, @Path("unitID") long unitId, @Path("stakeID") long stakeId, @Path("areaID") long areaId,
                       @Part("thumbnail.jpg") TypedFile thumbnail, @Part("medium.jpg") TypedFile medium, @Part("original.jpg") TypedFile original);

    /**
     * Returns the raw Response so the caller can check the status.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/ludrs/1.1/photo/delete-photo-ml/{photoID}")
    Response deletePhoto(@Path("photoID") String photoId);

}
