/*
 * Abstract binding for the VIP membership screen that keeps five views, a tab strip, a toolbar,
 * back and history texts and a view pager, in public fields, with no bindable inputs.
 */
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the activity_vip_member layout. Every field is filled once in the constructor
 * and never reassigned.
 */
public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in field-name order, and the subclass must cast its array slots to match that
   * order.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, TextView tvBack, TextView tvHistory,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvHistory = tvHistory;
    this.viewPager = viewPager;
  }
}
