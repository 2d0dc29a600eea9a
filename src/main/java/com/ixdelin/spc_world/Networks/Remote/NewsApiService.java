/*
 * Retrofit interface for the member news endpoints, with paths resolved against the base URL of
 * whatever Retrofit instance creates it. Categories come from a plain GET. Sub-categories are
 * fetched by posting a category id as a form field, and a member's news list by posting the member
 * id the same way. Creating a news item sends one multipart request in which each text value is
 * its own named part and the file travels as a separate part.
 */
package com.ixdelin.spc_world.Networks.Remote;

import com.ixdelin.spc_world.activity.news.ModelClass.NewsCategoryModelClass;
import com.ixdelin.spc_world.activity.news.ModelClass.NewsSubCategoryModelClass;
import com.ixdelin.spc_world.activity.news.ModelClass.ShowNews.NewsShow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NewsApiService {

    @GET("api/customer/member_category")
    Call<NewsCategoryModelClass> getNewsCategory();

    @FormUrlEncoded
    @POST("api/customer/member_sub_category")
    Call<NewsSubCategoryModelClass> getNewsSubCategory(@Field("category_id") int id);

    /**
     * Callers must wrap each text value in a RequestBody. The file part is built with its own
     * name, since its annotation gives none.
     */
    @Multipart
    @POST("api/customer/member_news_store")
    Call<String> createNews(@Part( "member_category_id") RequestBody memberCategoryId,
                            @Part( "member_sub_category_id") RequestBody memberSubCategoryId,
                            @Part( "member_id") RequestBody memberId,
                            @Part( "title") RequestBody title,
                            @Part( "description") RequestBody description,
                            @Part( "member_name") RequestBody memberName,
                            @Part( "member_date") RequestBody memberDate,
                            @Part MultipartBody.Part file);

    /**
     * The member id is sent as a form field named member_id, and the reply is parsed into a
     * NewsShow.
     */
    @FormUrlEncoded
    @POST("api/customer/member_news_get")
    Call<NewsShow> getMembweNews(@Field("member_id") String memberID);
}
