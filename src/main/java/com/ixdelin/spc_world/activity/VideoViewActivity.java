/*
 * Shows one video item: it reads a serialized DownloadListModel from the launching intent, puts
 * its title and date in two text views, and plays its file value as a YouTube video id once the
 * embedded player reports ready. The player view follows the activity lifecycle, and the toolbar's
 * up arrow acts as back.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.DownloadListModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoViewActivity extends AppCompatActivity {

    private TextView vdoViewTitle,vdoViewDate;
    private DownloadListModel vdoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        vdoViewTitle = findViewById(R.id.vdoViewTitle);
        vdoViewDate = findViewById(R.id.vdoViewDate);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar)findViewById(R.id.sclVdoToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SPC Video");

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The extra must be present under the key "vdoModel"; onReady reads this same field later,
        // so it has to stay set for the activity's life.
        vdoModel = (DownloadListModel) getIntent().getSerializableExtra("vdoModel");

        vdoViewTitle.setText(vdoModel.getTitle());
        vdoViewDate.setText(vdoModel.getDate());

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.setVisibility(View.VISIBLE);
        // Registering the player as a lifecycle observer lets it react to the activity's lifecycle
        // events without manual calls from this class.
        getLifecycle().addObserver(youTubePlayerView);

        // Loading waits for onReady because the player cannot take a video before it is
        // initialised; the second argument of loadVideo starts playback at 0 seconds.
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                String videoId = vdoModel.getFile();
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
    }

    /**
     * Returning true tells the support library the up navigation was handled, after onBackPressed
     * has left this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
