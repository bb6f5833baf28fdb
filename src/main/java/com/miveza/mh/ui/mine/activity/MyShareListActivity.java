package com.miveza.mh.ui.mine.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's shares.
 */
public class MyShareListActivity extends AppCompatActivity {
}
