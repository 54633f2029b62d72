/*
 * Fills a chart row's two TextViews from a Pair: the first shows the String label and the second
 * shows the Integer value as text. setItem marks bit 0x1 and invalidateAll marks 0x2; when either
 * bit is set, executeBindings reads the pair and writes both texts. The row has no listeners or
 * presenter, so no view change flows back out of it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ListItemObjectChartsBindingImpl extends ListItemObjectChartsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ListItemObjectChartsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemObjectChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rewrites both texts even
                // though no item bit is set.
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            // The pair's element types are not checked here. A mismatch shows up only when
            // executeBindings casts first and second, and that cast throws ClassCastException.
            setItem((Pair<String, Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Pair<String, Integer> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copy and clear under the lock, so a setItem that arrives mid-pass keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Pair<String, Integer> item = mItem;
        Integer javaLangStringItemF = null;
        String itemF = null;
        String javaLangIntegerItemTS = null;

        // With a null pair both strings stay null, and both TextViews are set from null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.first
                    itemF = (String) item.first;
                    // read item.second
                    javaLangStringItemF = (Integer) item.second;
                }


                // String.valueOf on the Integer gives its decimal text, so 42 becomes "42". The
                // null check keeps a missing value as null text, because valueOf on a null object
                // would give the literal string "null".
                if (javaLangStringItemF != null) {
                    // read item.second.toString()
                    javaLangIntegerItemTS = String.valueOf(javaLangStringItemF);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemF);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangIntegerItemTS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): null
        flag mapping end*/
    //end
}
