/*
 * The constructor maps the inflated tree into a 13-slot array, hands the twelve id views to the
 * parent in its parameter order, keeps the root FrameLayout that has no id entry and marks the
 * binding dirty. With nothing bound, setVariable stores nothing and a rebind pass only clears the
 * flags under the object lock.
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
public class FragmentSquareChildBindingImpl extends FragmentSquareChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here are the indices the private constructor reads, e.g. R.id.cardView maps
        // to 12 and is cast from bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root FrameLayout; the id-only views take slots 1–12.
        sViewsWithIds.put(R.id.bannerView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tabTxtView01, 3);
        sViewsWithIds.put(R.id.tabTxtView02, 4);
        sViewsWithIds.put(R.id.tabTxtView03, 5);
        sViewsWithIds.put(R.id.tabTxtView04, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.gifView, 8);
        sViewsWithIds.put(R.id.maskView, 9);
        sViewsWithIds.put(R.id.infoView, 10);
        sViewsWithIds.put(R.id.descView, 11);
        sViewsWithIds.put(R.id.cardView, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSquareChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = the root in slot 0 plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSquareChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so the slots jump about: bindings[1], then
        // [12], [11], [8].
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found from that view.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1, so exactly one pass is pending.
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
            // True from construction until executeBindings clears the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no view text to write, clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
