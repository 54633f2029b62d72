/*
 * Binds a buffer-zone list row: it writes the item's display string into the title TextView and
 * turns a click on that TextView into a call on the presenter's view state. Setters record what
 * changed in a bit mask and request a rebind; executeBindings later reads and clears the mask and
 * updates only the parts whose bits are set. The click handler reads the presenter and item fields
 * at click time, so a presenter set after the last rebind is still used.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.BufferListTabblesView;

public class BzListChildItemBindingImpl extends BzListChildItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Bits used: 0x1 presenter changed, 0x2 item changed, 0x4 full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public BzListChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view for this layout. That view is the root, and it is also the
        // TextView passed on as childTitleTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BzListChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.childTitleTv.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // This first refresh sets 0x4, so the first pass both installs the click listener and
        // writes the title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing drops any pending presenter or item bits. This loses
            // nothing, because the 0x4 pass already covers both of their effects.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a setter racing a rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those passed to notifyPropertyChanged in setPresenter and setItem. Any
        // other id returns false so that the caller knows this layout has no such variable.
        switch (variableId) {
            case 10:
                setPresenter((BufferListPresenter) variable);
                break;
            case 5:
                setItem((ObjectBufferZone) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable BufferListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Setting the presenter flags bit 0x1, but executeBindings has no block for that bit
        // alone. Clicks still use the new presenter, because the handler reads mPresenter when it
        // runs.
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ObjectBufferZone Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are read and cleared under the same lock as the setters. A bit set during this
        // pass is either picked up now or left for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BufferListPresenter presenter = mPresenter;
        java.lang.String stringShow = null;
        ObjectBufferZone item = mItem;

        // The mask 0x6 covers item changes and full refreshes. For example, setItem leaves the
        // flags at 2, and 2 & 6 is nonzero, so the text is updated, while 2 & 4 is zero, so the
        // listener is not reinstalled.
        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                // read item.stringShow
                stringShow = item.getStringShow();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.childTitleTv.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves stringShow null, and that null is written to the TextView.
            TextViewBindingAdapter.setText(this.childTitleTv, stringShow);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter
        BufferListPresenter presenter = mPresenter;
        // item
        ObjectBufferZone item = mItem;
        // presenter != null ? true : false
        boolean presenterJavaLangObjectNull = false;
        // presenter
        BufferListPresenter presenter1 = null;
        // presenter.getViewState()
        BufferListTabblesView presenterViewState = null;
        // presenter.getViewState() != null ? true : false
        boolean presenterViewStateJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // showObject runs only when both the presenter and its view state are non-null. Otherwise
        // the click does nothing. The item is passed through even when it is null.
        if (presenterJavaLangObjectNull) {


            presenter1 = presenter;
            presenterViewState = presenter1.getViewState();

            presenterViewStateJavaLangObjectNull = (presenterViewState) != (null);
            if (presenterViewStateJavaLangObjectNull) {




                presenterViewState.showObject(item);
            }
        }
    }
}
