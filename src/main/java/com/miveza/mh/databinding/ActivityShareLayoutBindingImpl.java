/*
 * The constructor maps the inflated tree into a 12-slot array, hands the eight id views to the
 * parent, keeps the root and three text views without ids for itself, then marks the binding
 * dirty. Each setter stores its value, ORs one bit into mDirtyFlags under the object lock and
 * requests a rebind; executeBindings takes and clears the flags in one locked step and then writes
 * the texts. Every access to mDirtyFlags is synchronized because the setters and executeBindings
 * share it.
 */
package com.miveza.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miveza.mh.R;

/**
 * Shows the invitation code, the user's nickname and the share link. Each text is rewritten only
 * when its own dirty bit or the full-refresh bit is set.
 */
public class ActivityShareLayoutBindingImpl extends ActivityShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots; the private constructor casts bindings[]
        // at the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0–3 hold the root and the three bound texts; the id-only views take slots 4–11.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.layout_invite_view, 6);
        sViewsWithIds.put(R.id.tv_my_share, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
        sViewsWithIds.put(R.id.layout_bu, 9);
        sViewsWithIds.put(R.id.tv_save_img, 10);
        sViewsWithIds.put(R.id.tv_save_link, 11);
    }
    /**
     * mboundView1, mboundView2 and mboundView3 receive the invitation code, the nickname and the
     * link respectively in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the four views in slots 0–3 plus the eight id views in slots 4–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: ivBack comes first and is
        // bindings[5] because R.id.iv_back maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer's all-ones value and narrows it to the full-refresh
        // bit, so the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Returns false for every id, so values reach this binding only through the typed setters
        // below.
        return false;
    }

    @Override
    public void setInvitationCode(@Nullable java.lang.String InvitationCode) {
        this.mInvitationCode = InvitationCode;
        synchronized(this) {
            // Bit 0x1 marks the invitation code; with 0x8 it forms the 0x9 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.androidx.lv.base.bean.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks the user; 0xa = 0x8 | 0x2 gates both the nickname lookup and its text.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setLink(@Nullable java.lang.String Link) {
        this.mLink = Link;
        synchronized(this) {
            // Bit 0x4 marks the link, tested through 0xc = 0x8 | 0x4.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside one lock means a setter that runs afterwards sets a
            // fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so this pass works with one value per input.
        java.lang.String InvitationCode = mInvitationCode;
        com.androidx.lv.base.bean.UserInfo User = mUser;
        java.lang.String Link = mLink;
        // Example: after only setLink, dirtyFlags is 0x4, so only the 0xc mask matches and just
        // the link text is rewritten.
        java.lang.String userNickName = null;

        if ((dirtyFlags & 0xaL) != 0) {
                if (User != null) {
                    userNickName = User.getNickName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, InvitationCode);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Link);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
