/*
 * Shows a pager with exactly one tab: coin recharge with WalletFragment when the intent's "num" is
 * 1, otherwise the membership center with VipMemberFragment. currentIndex remembers that choice
 * and is passed as "type" to BuyHistoryActivity when the history button is tapped. initViewPager
 * fills the title and fragment lists, links the TabLayout, refreshes the adapter, and then gives
 * every tab a custom title view with white 18sp text.
 */
package com.miveza.mh.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.ui.LazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.miveza.mh.R;
import com.miveza.mh.databinding.ActivityVipMemberBinding;
import com.miveza.mh.ui.mine.fragment.VipMemberFragment;
import com.miveza.mh.ui.mine.fragment.WalletFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VipMemberActivity extends BaseActivity<ActivityVipMemberBinding> {

    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, and MyAdapter
     * reads both lists directly.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<LazyFragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    /**
     * 1 selects the wallet page and any other value the membership page; the same value tells the
     * history screen which records to show.
     */
    private int currentIndex;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                finish();
            }
        });
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                Intent intent = new Intent(getApplicationContext(), BuyHistoryActivity.class);
                // Forwards the page choice so the history screen matches the page being viewed.
                intent.putExtra("type", currentIndex);
                startActivity(intent);
            }
        });
        initViewPager();
    }

    public int setLayout() {
        return R.layout.activity_vip_member;
    }


    private void initViewPager() {
        tabTitles.clear();
        fragments.clear();
        // A missing extra gives 0, which opens the membership page.
        currentIndex = getIntent().getIntExtra("num", 0);
        // The adapter only holds references to the lists, so filling them afterwards and calling
        // notifyDataSetChanged updates the page count.
        adapter = new MyAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        if (currentIndex == 1) {
            tabTitles.add("金币充值");
            fragments.add(0, WalletFragment.newInstance());
        } else {
            tabTitles.add("会员中心");
            fragments.add(0, VipMemberFragment.newInstance());
        }

        // The tabs are created from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //要预先加载的页面数,默认是1
        binding.viewPager.setOffscreenPageLimit(1);
        adapter.notifyDataSetChanged();
        // This runs after notifyDataSetChanged so it works on the final set of tabs.
        for (int i = 0; i < tabTitles.size(); i++) {
            // getTabAt is non-null for every index below tabTitles.size() because there is one tab
            // per adapter page; requireNonNull throws if that ever stops holding.
            if (Objects.requireNonNull(binding.tabLayout.getTabAt(i)).getCustomView() == null)
                Objects.requireNonNull(binding.tabLayout.getTabAt(i)).setCustomView(makeTabView(tabTitles.get(i)));
        }
        //改变Tab状态
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Inflated with no parent; the TabLayout attaches it when it is set as the tab's custom view.
     */
    private View makeTabView(String title) {
        @SuppressLint("InflateParams")
        View v = View.inflate(getActivity(), R.layout.tab_makemoney_index_text, null);
        TextView txt_title = v.findViewById(R.id.tv_index_title);
        txt_title.setText(title);
        txt_title.setTextSize(18);
        txt_title.setTextColor(getResources().getColor(R.color.white));
        return v;
    }

    /**
     * Selected and unselected tabs get the same white 18sp text as makeTabView; a tab without a
     * custom view is given the layout first so the title lookup finds a view.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_makemoney_index_text);
        }
        TextView tabSelect = tab.getCustomView().findViewById(R.id.tv_index_title);
        tabSelect.setTextColor(getResources().getColor(R.color.white));
        tabSelect.setTextSize(18);
    }

    class MyAdapter extends FragmentStatePagerAdapter {
        private MyAdapter(FragmentManager fm) {
            //只有当前显示的Fragment会进入RESUMED状态
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance held in the list rather than creating a new fragment for each
            // call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

}
