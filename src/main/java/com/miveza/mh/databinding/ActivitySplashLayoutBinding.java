/*
 * Abstract binding for the splash screen that takes fourteen views through its constructor and
 * keeps them in public fields for callers to use directly. It declares no bindable inputs and no
 * setters, so data reaches these views only through code that holds the fields.
 */
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_splash_layout layout. Every field is filled once in the
 * constructor and never reassigned.
 */
public abstract class ActivitySplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final LinearLayout layoutKindTips;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textJumpOffical;

  @NonNull
  public final TextView textLinkOne;

  @NonNull
  public final TextView textOnline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGoService;

  @NonNull
  public final TextView tvGoWeb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeClose;

  /**
   * Parameters run alphabetically by field name, not by array slot; the subclass casts each slot
   * to match this order, so adding or reordering a view means changing both.
   */
  protected ActivitySplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifView, ImageView imgAd, LinearLayout layoutKindTips, RelativeLayout rlRoot,
      TextView textEmail, TextView textJumpOffical, TextView textLinkOne, TextView textOnline,
      Toolbar toolbar, TextView tvError, TextView tvGoService, TextView tvGoWeb, TextView tvTime,
      TextView tvTimeClose) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.imgAd = imgAd;
    this.layoutKindTips = layoutKindTips;
    this.rlRoot = rlRoot;
    this.textEmail = textEmail;
    this.textJumpOffical = textJumpOffical;
    this.textLinkOne = textLinkOne;
    this.textOnline = textOnline;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvGoService = tvGoService;
    this.tvGoWeb = tvGoWeb;
    this.tvTime = tvTime;
    this.tvTimeClose = tvTimeClose;
  }
}
