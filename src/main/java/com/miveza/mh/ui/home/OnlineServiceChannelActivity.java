package com.miveza.mh.ui.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The online service screen.
 */
public class OnlineServiceChannelActivity extends AppCompatActivity {
}
