/*
 * Shows one notification in full: its title, its message text and, when an image URL came with it,
 * the image loaded with Glide, all read from the launching intent's extras.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.R;

public class ReceiveNotification extends AppCompatActivity {

    private ImageView notificationImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_notification);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_receiveMsg);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notification");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
      }
        // Requires the launching intent to carry extras; the message body comes from the
        // "extra_information" key.
        String title = getIntent().getExtras().getString("title");
        String message = getIntent().getExtras().getString("extra_information");

        String image_url = getIntent().getExtras().getString("image_url");

        TextView title_tv = (TextView) findViewById(R.id.title_name);
        TextView messageBoxTv = (TextView) findViewById(R.id.message_body);
        notificationImage = (ImageView) findViewById(R.id.notificationImage);



        title_tv.setText(title);
        messageBoxTv.setText(message);

        // With no image_url the image view keeps the visibility the layout gives it; only a
        // present URL makes it visible and starts the load.
        if(image_url != null){
            notificationImage.setVisibility(View.VISIBLE);

            Glide.with(this).load(image_url).into(notificationImage);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like the back button, so the activity closes and returns to whatever opened
        // it.
        onBackPressed();
        return true;

    }
}
