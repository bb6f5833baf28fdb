package com.miveza.mh.ui.community;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home of one topic, by its "name".
 */
public class TopicHomeActivity extends AppCompatActivity {
}
