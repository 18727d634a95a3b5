/*
 * Hosts a Fragment4 in the activity_club layout's R.id.fragment container, adding it in onCreate
 * with a single fragment transaction on the first start.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment4.Fragment4;

public class ClubActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        // A recreated activity gets its Fragment4 back from the saved state.
        if (savedInstanceState == null) {
            Fragment4 homeFragment = new Fragment4();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, homeFragment).commit();
        }
    }
}
