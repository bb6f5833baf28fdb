/*
 * The constructor maps the inflated tree into a nine-slot array, passes eight views to the parent,
 * seven id views plus the name text in slot 1, keeps the root LinearLayout, links the root to this
 * binding and marks everything dirty. setUser and setTask store their value and set a bit under
 * the object lock, and executeBindings takes and clears the bits. The name text is recomputed only
 * when the user bit or the full-refresh bit is set.
 */
package com.miveza.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miveza.mh.R;

/**
 * Shows the user's nickname, or a fixed placeholder name when there is none. The task is stored
 * but no view shows it.
 */
public class FragmentTaskWelfareBindingImpl extends FragmentTaskWelfareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are the array slots the private constructor reads, e.g.
        // R.id.recycler maps to 8 and is cast to AutoLoadRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the user name text; the id-only views take slots 2–8.
        sViewsWithIds.put(R.id.img_user_cover, 2);
        sViewsWithIds.put(R.id.text_change_vip, 3);
        sViewsWithIds.put(R.id.text_open_vip, 4);
        sViewsWithIds.put(R.id.text_freewatch_title, 5);
        sViewsWithIds.put(R.id.status_layout, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTaskWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root in slot 0, the name text in slot 1 and seven id slots 2–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTaskWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.androidx.lv.base.view.AutoLoadRecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.androidx.lv.base.view.StatusControlLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name text is written by this class, so its tag is cleared just like the root's.
        this.textUsername.setTag(null);
        setRootTag(root);
        // Runs after the field initializer's all-ones value and leaves only the full-refresh bit
        // 0x4, so the first pass writes the name even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 181 is recognised and routed to setUser; any other id returns false and stores
        // nothing.
        if (181 == variableId) {
            setUser((com.androidx.lv.base.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.androidx.lv.base.bean.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks a new user; together with 0x4 it forms the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable com.miveza.mh.bean.task.WekfareTaskBean.DataBean Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a bit set by a concurrent setter is kept
            // for the next pass rather than erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and the shown text use the same user.
        com.androidx.lv.base.bean.UserInfo User = mUser;
        java.lang.String nickName = null;
        boolean nickNameIsNull = false;
        java.lang.String userNameText = null;

        // 0x5 = 0x4 | 0x1: a full refresh or a replaced user.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null user and a user whose nickname is null both give nickNameIsNull true and
                // show the placeholder; any non-null nickname is shown as it is.
                nickName = ((User != null) ? User.getNickName() : null);
                nickNameIsNull = (nickName) == (null);
                // a missing nickname falls back to a fixed placeholder name
                userNameText = ((nickNameIsNull) ? ("\u6e38\u5ba20000") : (nickName));
        }
        // Uses the same 0x5 mask as the computation, so the text is written only in a pass that
        // recomputed it; a pass with only bit 0x2 set leaves it unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUsername, userNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
