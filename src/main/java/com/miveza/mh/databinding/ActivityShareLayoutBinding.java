/*
 * Abstract binding for the share screen: the constructor receives eight views and keeps each in a
 * public final field, while three protected @Bindable fields hold the inputs that a subclass
 * copies into text views. Callers change those inputs only through the three abstract setters, and
 * the subclass decides when the views are refreshed.
 */
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.bean.UserInfo;

/**
 * Holds the views of the activity_share_layout layout plus three bindable inputs: the invitation
 * code, the user whose nickname is shown and the share link.
 */
public abstract class ActivityShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutBu;

  @NonNull
  public final LinearLayout layoutInviteView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyShare;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvSaveLink;

  /**
   * Written by setInvitationCode and copied into a text view on the next rebind pass.
   */
  @Bindable
  protected String mInvitationCode;

  /**
   * Only this user's nickname is displayed; a null user leaves the nickname text null.
   */
  @Bindable
  protected UserInfo mUser;

  @Bindable
  protected String mLink;

  /**
   * The views must be passed in this declared order, since each is stored by position;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQrCode, LinearLayout layoutBu, LinearLayout layoutInviteView,
      Toolbar toolbar, TextView tvMyShare, TextView tvSaveImg, TextView tvSaveLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.layoutBu = layoutBu;
    this.layoutInviteView = layoutInviteView;
    this.toolbar = toolbar;
    this.tvMyShare = tvMyShare;
    this.tvSaveImg = tvSaveImg;
    this.tvSaveLink = tvSaveLink;
  }

  public abstract void setInvitationCode(@Nullable String invitationCode);

  public abstract void setUser(@Nullable UserInfo user);

  public abstract void setLink(@Nullable String link);
}
