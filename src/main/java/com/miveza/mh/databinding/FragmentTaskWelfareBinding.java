/*
 * Declares the binding for the fragment_task_welfare layout: eight final view references plus two
 * bindable values, a UserInfo and a WekfareTaskBean.DataBean. Both setters are abstract. The
 * getters return the protected fields mUser and mTask as last stored, which may be null. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_task_welfare, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.miveza.mh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.view.AutoLoadRecyclerView;
import com.androidx.lv.base.view.StatusControlLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.miveza.mh.R;
import com.miveza.mh.bean.task.WekfareTaskBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgUserCover;

  @NonNull
  public final AutoLoadRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StatusControlLayout statusLayout;

  @NonNull
  public final TextView textChangeVip;

  @NonNull
  public final TextView textFreewatchTitle;

  @NonNull
  public final TextView textOpenVip;

  @NonNull
  public final TextView textUsername;

  @Bindable
  protected UserInfo mUser;

  @Bindable
  protected WekfareTaskBean.DataBean mTask;

  /**
   * Views must be passed in this order; each becomes a public final field that is never
   * reassigned.
   */
  protected FragmentTaskWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgUserCover, AutoLoadRecyclerView recycler, SmartRefreshLayout refresh,
      StatusControlLayout statusLayout, TextView textChangeVip, TextView textFreewatchTitle,
      TextView textOpenVip, TextView textUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserCover = imgUserCover;
    this.recycler = recycler;
    this.refresh = refresh;
    this.statusLayout = statusLayout;
    this.textChangeVip = textChangeVip;
    this.textFreewatchTitle = textFreewatchTitle;
    this.textOpenVip = textOpenVip;
    this.textUsername = textUsername;
  }

  /**
   * Abstract, so storing the user and refreshing the views is left to the implementing subclass.
   */
  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    // Returns null until a user has been stored.
    return mUser;
  }

  public abstract void setTask(@Nullable WekfareTaskBean.DataBean task);

  /**
   * Returns null until a task has been stored.
   */
  @Nullable
  public WekfareTaskBean.DataBean getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<FragmentTaskWelfareBinding>inflateInternal(inflater, R.layout.fragment_task_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentTaskWelfareBinding>inflateInternal(inflater, R.layout.fragment_task_welfare, null, false, component);
  }

  public static FragmentTaskWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTaskWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_task_welfare layout.
    return (FragmentTaskWelfareBinding)bind(component, view, R.layout.fragment_task_welfare);
  }
}
