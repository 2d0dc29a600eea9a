/*
 * Offers two ways into the member form. newJoin opens MemberFormLoadActivity straight away with
 * user type "0" and user id "0". existingJoin first opens SearchActivity for a result under
 * request code 420. When that search returns RESULT_OK, onActivityResult opens the same form with
 * user type "1" and the "id" extra from the returned data. Both paths send "FRGID" as "01".
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;

public class JoinOptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_opt);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.joinToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Joining Option");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Takes a View parameter, which fits the signature a layout onClick attribute expects.
     */
    public void newJoin(View view){
        Intent intent = new Intent(JoinOptionActivity.this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID", "01");
        intent.putExtra("USERTYPE", "0");
        intent.putExtra("USERID", "0");
        startActivity(intent);
    }

    public void existingJoin(View view){
        Intent intent = new Intent(JoinOptionActivity.this, SearchActivity.class);
        intent.putExtra("backResult", 100);
        // Request code 420 is the value onActivityResult checks before it continues to the form.
        startActivityForResult(intent, 420);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled search or some other
        // result does not open the form.
        if (requestCode==420 && resultCode==RESULT_OK){
            Intent intent = new Intent(JoinOptionActivity.this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "01");
            intent.putExtra("USERTYPE", "1");
            intent.putExtra("USERID", data.getStringExtra("id"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
