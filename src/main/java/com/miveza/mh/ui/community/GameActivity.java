package com.miveza.mh.ui.community;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game screen, with its "title".
 */
public class GameActivity extends AppCompatActivity {
}
