package com.miveza.mh;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen, opened when the splash is done.
 */
public class MainActivity extends AppCompatActivity {
}
