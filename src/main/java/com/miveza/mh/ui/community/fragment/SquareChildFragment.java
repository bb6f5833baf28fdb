/*
 * Builds a community page for one classify value: a banner, a staggered grid of topics loaded from
 * the server, and four post lists in a ViewPager driven by a row of four tab labels. Arguments
 * arrive through setArguments before initViews runs, which creates the pages, wires tab clicks and
 * page swipes so each updates the other, and starts the topic request. When vipSpecial is set,
 * onShow covers the content with a clickable mask unless vipType is 10 or 11. It re-checks this
 * each time the fragment becomes visible and on every VipTypeEvent received while registered with
 * EventBus.
 */
package com.miveza.mh.ui.community.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.androidx.lv.base.bean.AreaBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.androidx.lv.base.ui.LazyFragment;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.miveza.mh.R;
import com.miveza.mh.bean.CircleBean;
import com.miveza.mh.bean.DataListBean;
import com.miveza.mh.databinding.FragmentSquareChildBinding;
import com.miveza.mh.event.VipTypeEvent;
import com.miveza.mh.ui.community.GameActivity;
import com.miveza.mh.ui.community.TopicHomeActivity;
import com.miveza.mh.ui.community.adapter.TopicClassifySquareAdapter;
import com.miveza.mh.ui.home.HookUpListActivity;
import com.miveza.mh.ui.mine.activity.VipMemberActivity;
import com.miveza.mh.utils.SetBannerUtils;
import com.miveza.mh.widget.GridSpaceItemDecoration;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareChildFragment extends LazyFragment<FragmentSquareChildBinding> implements View.OnClickListener {

    /**
     * Holds the four CommunityPostFragment pages, indexed the same as tabTv and the ViewPager
     * positions.
     */
    private List<Fragment> fragments = new ArrayList<>();//fragment创建

    private List<String> tagTitle = new ArrayList<>();//选项卡title

    /**
     * Tab labels in page order, so index i of this array styles page i.
     */
    private TextView[] tabTv;

    private TopicClassifySquareAdapter adapter;
    private String classify;
    /**
     * Read once when the fragment is constructed; onShow uses it for the mask text, and a null
     * value leaves that text as the layout sets it.
     */
    private AreaBean areaBean = SpUtils.getInstance().getAreaBean();

    private boolean vipSpecial;
    private int vipType;


    /**
     * Without the other arguments, setArguments reads vipSpecial as false and vipType as 0 from
     * the bundle defaults, so this page never shows the mask.
     */
    public static SquareChildFragment newInstance(String classify) {
        Bundle args = new Bundle();
        args.putString("classify", classify);
        SquareChildFragment fragment = new SquareChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SquareChildFragment newInstance(String classify, boolean vipSpecial, int vipType) {
        Bundle args = new Bundle();
        args.putString("classify", classify);
        args.putBoolean("vipSpecial", vipSpecial);
        args.putInt("vipType", vipType);
        SquareChildFragment fragment = new SquareChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            classify = bundle.getString("classify");
            vipSpecial = bundle.getBoolean("vipSpecial");
            vipType = bundle.getInt("vipType");
        }
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_square_child;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        onShow();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so VIP changes reach onShow only
     * between those two calls.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        onShow();
        SetBannerUtils.setBanner(getActivity(), AdUtils.getInstance().getAdSort("INDEXBANNER"), binding.bannerView, 3);
        // Each page is created with a different integer (1, 2, 3, 5) and the same classify; their
        // order must match the four tab labels below.
        fragments.add(CommunityPostFragment.newCommunityInstance(1, classify));
        fragments.add(CommunityPostFragment.newCommunityInstance(2, classify));
        fragments.add(CommunityPostFragment.newCommunityInstance(3, classify));
        fragments.add(CommunityPostFragment.newCommunityInstance(5, classify));
        tabTv = new TextView[]{binding.tabTxtView01, binding.tabTxtView02, binding.tabTxtView03, binding.tabTxtView04};
        binding.tabTxtView01.setOnClickListener(this);
        binding.tabTxtView02.setOnClickListener(this);
        binding.tabTxtView03.setOnClickListener(this);
        binding.tabTxtView04.setOnClickListener(this);
        // With this behavior only the page on screen is resumed, while the others stay at a lower
        // lifecycle state.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragments, tagTitle, getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (4) keeps every page alive instead of rebuilding it when
        // the user swipes away and back.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Routes a swipe through onClick so the tab highlight follows the page; the
                // setCurrentItem call there targets the page already shown.
                if (i == 0) {
                    onClick(binding.tabTxtView01);
                } else if (i == 1) {
                    onClick(binding.tabTxtView02);
                } else if (i == 2) {
                    onClick(binding.tabTxtView03);
                } else if (i == 3) {
                    onClick(binding.tabTxtView04);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        initRecyclerView(binding.recyclerView, 3);
        adapter = new TopicClassifySquareAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemListener((view, position) -> {
            // Opens a screen based on the topic's type; for example, type 3 opens
            // HookUpListActivity with type 1, while type 2 passes 2 and type 4 passes 3. Any type
            // outside 1 to 5 does nothing.
            switch (adapter.getDataInPosition(position).getType()) {
                case 1:
                    startActivity("name", adapter.getDataInPosition(position).getName(), TopicHomeActivity.class);
                    break;
                case 2:
                    startActivity("type", 2, HookUpListActivity.class);
                    break;
                case 3:
                    startActivity("type", 1, HookUpListActivity.class);
                    break;
                case 4:
                    startActivity("type", 3, HookUpListActivity.class);
                    break;
                case 5:
                    startActivity("title", adapter.getDataInPosition(position).getName(), GameActivity.class);
                    break;
            }
        });
        topicList();
    }

    @Override
    public void onClick(View v) {
        // Each tab styles its label first and then moves the pager to the matching page, keeping
        // label order and page order aligned.
        if (R.id.tabTxtView01 == v.getId()) {
            filterClick(0);
            binding.viewPager.setCurrentItem(0);
        }
        if (R.id.tabTxtView02 == v.getId()) {
            filterClick(1);
            binding.viewPager.setCurrentItem(1);
        }
        if (R.id.tabTxtView03 == v.getId()) {
            filterClick(2);
            binding.viewPager.setCurrentItem(2);
        }
        if (R.id.tabTxtView04 == v.getId()) {
            filterClick(3);
            binding.viewPager.setCurrentItem(3);
        }
    }


    /**
     * Marks the label at position as selected with the #ffffff color in bold and resets all others
     * to the #8e8e93 color in regular weight; a position outside 0 to 3 leaves every label
     * unselected.
     */
    public void filterClick(int position) {
        for (int i = 0; i < tabTv.length; i++) {
            if (i == position) {
                tabTv[i].setTextColor(Color.parseColor("#ffffff"));
                tabTv[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabTv[i].setTextColor(Color.parseColor("#8e8e93"));
                tabTv[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Sets a vertical staggered grid with spanCount columns (3 here) and then adds spacing.
     */
    private void initRecyclerView(RecyclerView recyclerView, int spanCount) {
        initRecyclerLayoutManager(recyclerView, spanCount);
        // The decoration is added only when none exists, so calling this again on the same
        // RecyclerView does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, UiUtils.dp2px(0), UiUtils.dp2px(10)));
        }
        initItemAnimator(recyclerView);
    }

    private void initRecyclerLayoutManager(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    private void initItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Delivered on the main thread because onShow changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipTypeEvent(VipTypeEvent event) {
        if (event != null) {
            // Only vipType is taken from the event; vipSpecial stays as the arguments set it, so a
            // page created without it never gains the mask.
            vipType = event.getVipType();
            onShow();
        }
    }

    /**
     * For a VIP-special page, vipType 10 or 11 hides the mask and info views. Any other value
     * fills the prompt and card text from areaBean and shows a mask that opens VipMemberActivity
     * when tapped. A page that is not VIP-special also hides gifView, which the VIP branch leaves
     * unchanged.
     */
    private void onShow() {
        if (vipSpecial) {
            if (vipType == 10 || vipType == 11) {
                binding.maskView.setVisibility(View.GONE);
                binding.infoView.setVisibility(View.GONE);
            } else {
                if (areaBean != null) {
                    binding.descView.setText(areaBean.getPromptDesc());
                    binding.cardView.setText(areaBean.getCardName());
                }
                binding.maskView.setVisibility(View.VISIBLE);
                binding.infoView.setVisibility(View.VISIBLE);
                binding.maskView.setOnClickListener(view -> startActivity(VipMemberActivity.class));
            }
        } else {
            binding.gifView.setVisibility(View.GONE);
            binding.maskView.setVisibility(View.GONE);
            binding.infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a GET request with classify to the topic list URL; the grid is filled only by this
     * callback.
     */
    private void topicList() {
        HttpParams params = new HttpParams();
        params.put("classify", classify);
        String url = UrlManager.getInsatance().topicList();
        HttpUtils.getInsatance().get(url, params, new HttpCallback<BaseRes<DataListBean<CircleBean>>>("topicList") {
            @Override
            public void onLvSuccess(BaseRes<DataListBean<CircleBean>> baseRes) {
                // The grid is shown and filled only on code 200 with a non-empty list; any other
                // reply leaves its visibility and contents as they were.
                if (baseRes.getCode() == 200 && baseRes.getData() != null && baseRes.getData().getData().size() > 0) {
                    List<CircleBean> data = baseRes.getData().getData();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(data);
                }
            }
        });
    }

    /**
     * Serves pages straight from the shared fragments list, so getCount and getItem follow
     * whatever that list holds.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;
        List<String> title;

        private FragmentAdapter(List<Fragment> fragments, List<String> title, @NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.fragments = fragments;
            this.title = title;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads titles by position from the list passed in, which must have an entry for each
            // page whenever a title is requested.
            return title.get(position);
        }
    }

}
