/*
 * Abstract binding that keeps fourteen views, among them two QR images, a user cover, a scroll
 * view and several invite and save texts, in public final fields filled once by the constructor.
 * Two protected @Bindable fields hold the user's account and the user, and callers change them
 * only through the two abstract setters. Which views show those inputs is left to a subclass.
 */
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.bean.UserAccount;
import com.androidx.lv.base.bean.UserInfo;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of the fragment_proxy_make_money layout plus two bindable inputs, the user's
 * account and the user.
 */
public abstract class FragmentProxyMakeMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgQr2;

  @NonNull
  public final ShapeableImageView imgUserCover;

  @NonNull
  public final LinearLayout layoutTextBtn;

  @NonNull
  public final RelativeLayout lineInvate;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textInviteCode;

  @NonNull
  public final TextView textInviteTitle;

  @NonNull
  public final TextView textSaveImg;

  @NonNull
  public final TextView textSaveLink;

  @NonNull
  public final TextView textShareLink;

  @NonNull
  public final TextView textTui;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView viewClickBtn;

  /**
   * Kept apart from mUser, so the account and the user can be replaced independently of each
   * other.
   */
  @Bindable
  protected UserAccount mUseraccount;

  @Bindable
  protected UserInfo mUser;

  /**
   * Views must be passed in this parameter order, which follows the field names alphabetically;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentProxyMakeMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgQr, ImageView imgQr2, ShapeableImageView imgUserCover,
      LinearLayout layoutTextBtn, RelativeLayout lineInvate, NestedScrollView scrollview,
      TextView textInviteCode, TextView textInviteTitle, TextView textSaveImg,
      TextView textSaveLink, TextView textShareLink, TextView textTui, TextView textUsername,
      TextView viewClickBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQr = imgQr;
    this.imgQr2 = imgQr2;
    this.imgUserCover = imgUserCover;
    this.layoutTextBtn = layoutTextBtn;
    this.lineInvate = lineInvate;
    this.scrollview = scrollview;
    this.textInviteCode = textInviteCode;
    this.textInviteTitle = textInviteTitle;
    this.textSaveImg = textSaveImg;
    this.textSaveLink = textSaveLink;
    this.textShareLink = textShareLink;
    this.textTui = textTui;
    this.textUsername = textUsername;
    this.viewClickBtn = viewClickBtn;
  }

  public abstract void setUseraccount(@Nullable UserAccount useraccount);

  public abstract void setUser(@Nullable UserInfo user);
}
