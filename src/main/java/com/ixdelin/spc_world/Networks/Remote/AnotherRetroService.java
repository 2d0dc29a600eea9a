/*
 * Retrofit service with one form-encoded POST to the about endpoint, sending a category field and
 * expecting an AboutUsModel body.
 */
package com.ixdelin.spc_world.Networks.Remote;

import com.ixdelin.spc_world.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnotherRetroService {


    @FormUrlEncoded
    @POST("/api/about.php")
    Call<AboutUsModel> aboutUs(
            @Field("category") String category
    );

}
