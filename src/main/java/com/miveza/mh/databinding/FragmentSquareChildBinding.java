/*
 * Abstract binding that keeps twelve views in public final fields: two ViewPagers, a RecyclerView,
 * four tab texts, an image, a layout and three other texts. It has no bindable inputs, so callers
 * drive every view directly through these fields.
 */
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of the fragment_square_child layout. Every field is filled once in the
 * constructor and never reassigned.
 */
public abstract class FragmentSquareChildBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager bannerView;

  @NonNull
  public final TextView cardView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final TextView maskView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four tab texts are separate fields rather than a list, so each one is reached by its own
   * name.
   */
  @NonNull
  public final TextView tabTxtView01;

  @NonNull
  public final TextView tabTxtView02;

  @NonNull
  public final TextView tabTxtView03;

  @NonNull
  public final TextView tabTxtView04;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in field-name order; the subclass casts array slots in this same order, so
   * bannerView from slot 1 and cardView from slot 12 come first.
   */
  protected FragmentSquareChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager bannerView, TextView cardView, TextView descView, ImageView gifView,
      LinearLayout infoView, TextView maskView, RecyclerView recyclerView, TextView tabTxtView01,
      TextView tabTxtView02, TextView tabTxtView03, TextView tabTxtView04, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.cardView = cardView;
    this.descView = descView;
    this.gifView = gifView;
    this.infoView = infoView;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.tabTxtView01 = tabTxtView01;
    this.tabTxtView02 = tabTxtView02;
    this.tabTxtView03 = tabTxtView03;
    this.tabTxtView04 = tabTxtView04;
    this.viewPager = viewPager;
  }
}
