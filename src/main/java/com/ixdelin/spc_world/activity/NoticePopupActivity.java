/*
 * Displays a notice passed in the intent as a serialized SpecialNoticeModel, showing its title, an
 * optional date and HTML-formatted details. onCreate does all the work, and the close button and
 * the toolbar's up arrow both leave the screen.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.SpecialNoticeModel;

/**
 * Shows the special notice that MainActivity received ("noticeData", a SpecialNoticeModel). While
 * the server keeps the notice active, MainActivity opens this screen instead of any tile.
 */
public class NoticePopupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_popup);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_notice_popup);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notice");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        TextView titleTv = findViewById(R.id.notice_title);
        TextView dateTv = findViewById(R.id.notice_date);
        TextView detailsTv = findViewById(R.id.notice_details);
        Button closeBtn = findViewById(R.id.btn_notice_close);

        // A missing extra yields null, and the views then keep whatever text the layout defines.
        SpecialNoticeModel notice = (SpecialNoticeModel) getIntent().getSerializableExtra("noticeData");
        if (notice != null) {
            titleTv.setText(notice.getTitle());
            // An empty or null date hides its view instead of leaving a blank line.
            if (TextUtils.isEmpty(notice.getDate())) {
                dateTv.setVisibility(View.GONE);
            } else {
                dateTv.setText(notice.getDate());
            }
            // the notice text may carry simple HTML
            String details = notice.getDetails() == null ? "" : notice.getDetails();
            // From Android N the overload with flags is used; older versions only have the
            // one-argument form. Null details were turned into "" just above, so fromHtml always
            // receives a string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                detailsTv.setText(Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT));
            } else {
                detailsTv.setText(Html.fromHtml(details));
            }
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends only this screen, returning to the activity beneath it.
                finish();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
