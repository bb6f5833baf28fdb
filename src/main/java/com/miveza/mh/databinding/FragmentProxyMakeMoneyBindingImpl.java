/*
 * Concrete binding for the proxy make-money layout. It shows a balance from a UserAccount, and a
 * user name, invite code and invited-user count from a UserInfo, in four TextViews. The setters
 * register each object as observable slot 0 or 1, set a dirty bit and request a rebind.
 * onFieldChange maps property changes on those objects to further bits, and executeBindings takes
 * and clears the bits under the lock before rewriting only the texts whose bits are set. Bit 0x40
 * from invalidateAll is in every mask, so a full invalidate refreshes all four texts.
 */
package com.miveza.mh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miveza.mh.R;

public class FragmentProxyMakeMoneyBindingImpl extends FragmentProxyMakeMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 15 are found by view id; slots 0 to 4 are absent from this table and are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.img_user_cover, 5);
        sViewsWithIds.put(R.id.text_invite_title, 6);
        sViewsWithIds.put(R.id.text_tui, 7);
        sViewsWithIds.put(R.id.view_click_btn, 8);
        sViewsWithIds.put(R.id.line_invate, 9);
        sViewsWithIds.put(R.id.img_qr, 10);
        sViewsWithIds.put(R.id.img_qr2, 11);
        sViewsWithIds.put(R.id.text_share_link, 12);
        sViewsWithIds.put(R.id.layout_text_btn, 13);
        sViewsWithIds.put(R.id.text_save_img, 14);
        sViewsWithIds.put(R.id.text_save_link, 15);
    }
    /**
     * The base class gets no field for slots 2 and 3, so the balance and invited-count views are
     * kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentProxyMakeMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProxyMakeMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the UserAccount and slot 1 for the UserInfo, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollview.setTag(null);
        this.textInviteCode.setTag(null);
        this.textUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is separate from the variable bits 0x1 and 0x2 and appears in all four
                // masks in executeBindings, forcing every text to be recomputed.
                mDirtyFlags = 0x40L;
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
        // Ids 186 and 181 are the ids these setters pass to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (186 == variableId) {
            setUseraccount((com.androidx.lv.base.bean.UserAccount) variable);
        }
        else if (181 == variableId) {
            setUser((com.androidx.lv.base.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUseraccount(@Nullable com.androidx.lv.base.bean.UserAccount Useraccount) {
        // Registering first moves observation to the new account, so later property changes on it
        // reach onFieldChange with local id 0.
        updateRegistration(0, Useraccount);
        this.mUseraccount = Useraccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the new value to listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.androidx.lv.base.bean.UserInfo User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUseraccount((com.androidx.lv.base.bean.UserAccount) object, fieldId);
            case 1 :
                return onChangeUser((com.androidx.lv.base.bean.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUseraccount(com.androidx.lv.base.bean.UserAccount Useraccount, int fieldId) {
        // Field id 0 sets the same bit as the setter; field 12 sets 0x4, which only the balance
        // mask 0x45 contains, so only the balance text is redone. Any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.androidx.lv.base.bean.UserInfo User, int fieldId) {
        // Each field maps to one text: 121 sets 0x8 for the user name (mask 0x4a), 95 sets 0x10
        // for the invited count (0x52), 93 sets 0x20 for the invite code (0x62). Field 0 sets 0x2,
        // which all three masks contain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the update sets fresh
        // bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balaText = null;
        double aDouble = 0;
        java.lang.String userNameText = null;
        java.lang.String inviteCodeText = null;
        int inviteUserNum = 0;
        com.androidx.lv.base.bean.UserAccount Useraccount = mUseraccount;
        java.lang.String inviteUserNumText = null;
        com.androidx.lv.base.bean.UserInfo User = mUser;
        java.lang.String nickName = null;
        boolean nickNameIsNull = false;

        // 0x45 combines the account setter, field 12 and invalidateAll. With no account aDouble
        // stays 0 and the text is "0.0"; a balance of 12.5 gives "12.5".
        if ((dirtyFlags & 0x45L) != 0) {
                if (Useraccount != null) {
                    aDouble = Useraccount.getBala();
                }
                balaText = ""+(aDouble);
        }
        // 0x7a is the union of the three UserInfo masks, so this block is skipped when only
        // account bits are set.
        if ((dirtyFlags & 0x7aL) != 0) {
            // With no user inviteCodeText stays null, and the invite code view is given null text.
            if ((dirtyFlags & 0x62L) != 0) {
                if (User != null) {
                    inviteCodeText = User.getInviteCode();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (User != null) {
                    inviteUserNum = User.getInviteUserNum();
                }
                // With no user the count stays 0 and shows "0"; a count of 7 becomes "7".
                inviteUserNumText = java.lang.String.valueOf(inviteUserNum);
            }

            if ((dirtyFlags & 0x4aL) != 0) {
                        // A null User also yields a null nickname, so the placeholder is shown.
                        nickName = ((User != null) ? User.getNickName() : null);
                        nickNameIsNull = (nickName) == (null);
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(nickNameIsNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                // a missing nickname falls back to a fixed placeholder name
                userNameText = ((nickNameIsNull) ? ("\u6e38\u5ba20000") : (nickName));
            }
        }
        // Each view is written only when its own mask matches, so a field-95 change (0x10) updates
        // only mboundView3.
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, balaText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, inviteUserNumText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInviteCode, inviteCodeText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUsername, userNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
