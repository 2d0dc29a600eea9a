/*
 * Lists five web games as cards and opens the chosen one in GamesWebActivity. onCreate finds each
 * card and tints the status bar on Lollipop and later. It sets up the toolbar with an up arrow and
 * gives every card a click listener that puts a fixed game address under the "games" extra. The
 * web screen reads nothing but that extra, so adding a game needs only a card id in the layout and
 * one more listener with its address. Up navigation is sent to onBackPressed.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ixdelin.spc_world.R;

public class GamesMainActivity extends AppCompatActivity {

    /**
     * All five listeners share this field; each click replaces it with a new intent before
     * starting it, so nothing carries over from one click to the next.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_main);

        CardView cricket = (CardView) findViewById(R.id.games_card_cricket);
        CardView cats = (CardView) findViewById(R.id.games_card_cat);
        CardView basket = (CardView) findViewById(R.id.games_card_basketball);
        CardView horse = (CardView) findViewById(R.id.games_card_horse);
        CardView snake = (CardView) findViewById(R.id.games_card_snake);

        // The flag that lets the window paint the system bars, and the status bar color itself,
        // need API 21 or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar=findViewById(R.id.toolbar_game);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SPC Games");

        // Showing home-as-up puts a back arrow in the toolbar, which onSupportNavigateUp handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The five listeners are identical except for the address they put under "games".
        cricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", "https://doodlecricket.github.io/");
                startActivity(intent);
            }
        });
        cats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", "https://www.google.com/logos/2016/halloween16/halloween16.html?hl=en");
                startActivity(intent);
            }
        });
        basket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", "https://basketball.frvr.com");
                startActivity(intent);
            }
        });
        horse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", "https://www.google.com/logos/2015/ponyexpress/ponyexpress15.html?hl=en");
                startActivity(intent);
            }
        });
        snake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", "https://snake.googlemaps.com");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow does the same as the back button and is reported as handled.
        onBackPressed();
        return true;
    }

}
