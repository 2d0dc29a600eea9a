/*
 * Reports taps on a list item, its Facebook control or its YouTube control, giving the view and
 * position.
 */
package com.ixdelin.spc_world.activity.allservice.data.listener;

import android.view.View;

public interface ServiceItemClickListener {

    void onItemCLick(View view,int position);
    void onFacebookCLick(View view,int position);
    void onYouTubeCLick(View view,int position);
}
