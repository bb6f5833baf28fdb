/*
 * Hands the lazy base fragment the same fragment_page layout used by the member tab and keeps no
 * state; newInstance returns a fresh fragment with no arguments.
 */
package com.miveza.mh.ui.mine.fragment;

import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.mh.R;

/**
 * The VIP page's coin top-up tab.
 */
public class WalletFragment extends LazyFragment<ViewDataBinding> {

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_page;
    }
}
