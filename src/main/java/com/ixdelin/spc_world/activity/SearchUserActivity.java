package com.ixdelin.spc_world.activity;

import android.os.Bundle;

/**
 * The member picker that CwalletActivity, UniTreeFragment2 and ComposeMailActivity start for a
 * result: SearchActivity returning the tapped member (extras "id" and "name").
 */
public class SearchUserActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("backResult", BACK_RESULT);
        super.onCreate(savedInstanceState);
    }
}
