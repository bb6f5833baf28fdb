package com.androidx.lv.base.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity laid out from setLayout() through its binding.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    private long lastClickTime;

    public abstract int setLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, setLayout());
        initImmersionBar();
        initView();
    }

    protected void initImmersionBar() {
    }

    protected void initView() {
    }

    /**
     * True for a repeat click within 1 s of the last one that went through.
     */
    public boolean isOnClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public Activity getActivity() {
        return this;
    }
}
