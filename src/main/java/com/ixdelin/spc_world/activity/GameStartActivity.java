/*
 * Shows one game's name, its time limit and a banner image, all taken from the launching intent,
 * and opens the question screen when the play image is tapped. onCreate binds the views with
 * ButterKnife and reads the extras. It builds the banner address by putting the session's stored
 * "baseURL" in front of the image extra, then hands that address to Glide. The game ID and the raw
 * time string stay in fields so that onClick can pass them on unchanged. The back key and the
 * toolbar home item both close the screen with a fade.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled from the intent extras in onCreate; onClick forwards gameID and gameTime exactly as
     * they were received.
     */
    String  gameName,gameID, gameTime,gameValidity, gameImageLink;

    @BindView(R.id.af_gameName) AutofitTextView autofitTextViewGameName;
    @BindView(R.id.img_gameBanner) ImageView imageViewGameBanner;
    @BindView(R.id.txt_gameTime) TextView textViewGameTime;
    @BindView(R.id.img_gamePlay) ImageView imageViewPlayGame;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);
        // Binding has to run after setContentView, because the @BindView fields are looked up in
        // the inflated layout and would stay null before it exists.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager=new AppSessionManager(this);
        checkInternetConnection =new CheckInternetConnection();

        Intent intent=getIntent();
        if (intent!=null){
            gameName=intent.getStringExtra("GNAME");
            gameID=intent.getStringExtra("GID");
            gameTime=intent.getStringExtra("GTIME");
            gameValidity=intent.getStringExtra("GVALIDATY");
            // The image extra is joined directly onto the session's base URL string, with no
            // separator added between them.
            gameImageLink=String.valueOf(appSessionManager.getUserDetails().get("baseURL"))+intent.getStringExtra("GIMAGE");
        }
        autofitTextViewGameName.setText(gameName);
        // gameTime holds a number of seconds as text; it is parsed to a long and then formatted,
        // so "3725" is shown as "01 : 02 : 05".
        textViewGameTime.setText(getSecToFullFormet(Long.parseLong(gameTime)));
        // Glide loads the image asynchronously. It shows the splash drawable while loading and
        // also if the load fails, and fitCenter scales the image to fit inside the view.
        Glide.with(GameStartActivity.this)
                .load(gameImageLink)
                .apply(new RequestOptions()
                        .error(R.drawable.game_splash_home)
                        .placeholder(R.drawable.game_splash_home)
                        .fitCenter())
                .into(imageViewGameBanner);
        imageViewPlayGame.setOnClickListener(this);

    }

    /**
     * Narrows the seconds to int, then splits them with integer division and subtraction: for
     * 3725, hours = 3725/3600 = 1, leaving 125; minutes = 125/60 = 2, leaving 5 seconds. Each part
     * is padded to at least two digits, so 100 hours prints as "100".
     */
    private String getSecToFullFormet(long secToFullFormet){
        int time=(int)secToFullFormet;
        int hours=time/3600;
        time=time-hours*3600;
        int minute =time/60;
        time=time-minute*60;
        String formated=String.format("%02d",hours)+" : "+String.format("%02d",minute)+" : "+String.format("%02d",time);
        return formated;
    }

    @Override
    public void onClick(View v) {
        // This listener is attached only to the play image, so that is the only id it handles.
        switch (v.getId()){
            case R.id.img_gamePlay:
                Intent intent=new Intent(GameStartActivity.this, GameQuestionActivity.class);
                    intent.putExtra("GID",gameID);
                    intent.putExtra("GTIME",gameTime);
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Overriding the transition right after finish makes the screen close with a fade
                // instead of the default animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        // Any key other than back returns false without calling the superclass, so this method
        // does not consume it.
        return false;
    }
}
