package com.miveza.mh.ui.mine.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The purchase history of one "type" (1 coins, else memberships).
 */
public class BuyHistoryActivity extends AppCompatActivity {
}
