/*
 * Declares a Retrofit endpoint that PUTs a DtoSyncList to /rest/sync/lists and returns the
 * server's DtoSyncList. It also holds shared constants: a username, two passwords and a default
 * category name.
 */
package org.valnoria.ldstools.api;

import org.valnoria.ldstools.api.dto.customlist.DtoSyncList;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit.http.Body;
import retrofit.http.PUT;

public interface LDSAnnotationService {
    String USERNAME = "androidLdsTools";
    String PROD_PASSWORD = EncryptUtil.decrypt("164E678A768A8AB6755E96987191FBCF03240B2B995765BCFCFC7B804CD13238C8DDB8A46A5AA05D89ED62DC50EC1F94");
    String UAT_PASSWORD = "UAT_PASSWORD_PLACEHOLDER";

    String DEFAULT_CATEGORY_NAME = "ldstools-list";

    @PUT("/rest/sync/lists")
    DtoSyncList lists(@Body DtoSyncList syncList);

}
