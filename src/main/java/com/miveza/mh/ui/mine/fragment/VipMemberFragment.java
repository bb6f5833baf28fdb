/*
 * Supplies the shared fragment_page layout to the lazy-loading base fragment and is made through a
 * factory that takes no arguments; it keeps no state of its own.
 */
package com.miveza.mh.ui.mine.fragment;

import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.mh.R;

/**
 * The VIP page's member-centre tab.
 */
public class VipMemberFragment extends LazyFragment<ViewDataBinding> {

    public static VipMemberFragment newInstance() {
        return new VipMemberFragment();
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_page;
    }
}
