/*
 * The constructor maps the inflated tree into a 15-slot array, passes the fourteen id views to the
 * parent in its parameter order, keeps the root FrameLayout that has no id entry, links the root
 * to this binding and marks it dirty. With no variables, a rebind pass only clears mDirtyFlags
 * under the object lock.
 */
package com.miveza.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miveza.mh.R;

/**
 * Declares no variables, so nothing is written to the views after inflation.
 */
public class ActivitySplashLayoutBindingImpl extends ActivitySplashLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id to its array slot; the private constructor must cast at the same
        // numbers, e.g. gifView is bindings[2] because R.id.gif_view maps to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root FrameLayout; the id-only views take slots 1–14.
        sViewsWithIds.put(R.id.img_ad, 1);
        sViewsWithIds.put(R.id.gif_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvTimeClose, 5);
        sViewsWithIds.put(R.id.tv_go_web, 6);
        sViewsWithIds.put(R.id.tv_go_service, 7);
        sViewsWithIds.put(R.id.rl_root, 8);
        sViewsWithIds.put(R.id.tv_error, 9);
        sViewsWithIds.put(R.id.layout_kind_tips, 10);
        sViewsWithIds.put(R.id.text_email, 11);
        sViewsWithIds.put(R.id.text_link_one, 12);
        sViewsWithIds.put(R.id.text_online, 13);
        sViewsWithIds.put(R.id.text_jump_offical, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = the root in slot 0 plus the fourteen id slots 1–14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySplashLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: gifView comes first from slot 2, and imgAd
        // second from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1, whose only effect is to
        // make hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so the pass just clears the flags; hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
