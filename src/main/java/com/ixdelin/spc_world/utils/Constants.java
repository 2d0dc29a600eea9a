/*
 * Shared string constants: base URLs for the news API and its images, a key, package names of
 * other apps, and numeric strings; interface fields are implicitly public static final.
 */
package com.ixdelin.spc_world.utils;

public interface Constants {

    String NEWS_API_BASE_URL = "http://media-portal.example/";
    String NEWS_IMAGE_BASE_URL = "http://media-portal.example/assets/admin/uploads/member/small/";
    String KEY_NEWS = "news";

    String BUS_FINDER_APP_PACKAGE = "com.spc.busfinder";
    String RIDE_SHARING_APP_PACKAGE = "com.rideshare.user";
    String NEWS_TOMORROW_APP_PACKAGE = "com.spcnews.tomorrow";

    String pro_titel = "titel";
    String ValueZeroStr = "0";

    String ValueApple1 = "1";
    String ValueApple2 = "2";
    String ValueApple3 = "3";
    String ValueApple4 = "4";
    String ValueApple5 = "5";


}
