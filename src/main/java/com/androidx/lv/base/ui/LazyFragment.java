/*
 * Fragment base for pager pages. It inflates setFragmentView() through data binding and calls
 * initViews once the view exists. On each onResume it calls onFirstUserVisible the first time and
 * onUserVisible after that, tracked by a flag that lives as long as the fragment instance.
 */
package com.androidx.lv.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A pager page: its view comes from setFragmentView(), initViews() runs once the view exists, and
 * onFirstUserVisible() / onUserVisible() run when the page is shown (resumed) the first and each
 * later time.
 */
public abstract class LazyFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;
    /**
     * Set on the first resume. It survives view recreation, so a page whose view is rebuilt gets
     * onUserVisible, not onFirstUserVisible.
     */
    private boolean shown;

    public abstract int setFragmentView();

    public void initViews() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null for a layout with no data-binding root, so subclasses that use
        // binding need a layout wrapped in a layout tag.
        binding = DataBindingUtil.inflate(inflater, setFragmentView(), container, false);
        // A layout without bindings has no binding class.
        return binding != null ? binding.getRoot() : inflater.inflate(setFragmentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding and views already exist.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shown) {
            onUserVisible();
        } else {
            shown = true;
            onFirstUserVisible();
        }
    }

    /**
     * These helpers need the fragment to be attached, because getContext() is null otherwise.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivity(String key, String value, Class<?> cls) {
        startActivity(new Intent(getContext(), cls).putExtra(key, value));
    }

    public void startActivity(String key, int value, Class<?> cls) {
        startActivity(new Intent(getContext(), cls).putExtra(key, value));
    }
}
