package com.miveza.mh.ui.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hook-up list of one "type".
 */
public class HookUpListActivity extends AppCompatActivity {
}
