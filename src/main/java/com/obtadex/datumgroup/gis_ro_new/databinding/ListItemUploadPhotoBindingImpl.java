/*
 * Binds the upload-photo row's inputs to its views. Setters OR a bit into mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the instance lock, then updates only
 * the views whose inputs changed: the image gets the item's thumbnail, and the inner
 * RelativeLayout gets a click listener. A click on that layout runs _internalCallbackOnClick,
 * which passes the current item to the presenter's onRemoveClick.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;

public class ListItemUploadPhotoBindingImpl extends ListItemUploadPhotoBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id go into fixed slots: circle into slot 3 and remove into slot 4,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle, 3);
        sViewsWithIds.put(R.id.remove, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ListItemUploadPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root RelativeLayout, 1 the image, 2 the inner
        // RelativeLayout, and 3 and 4 the views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemUploadPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the single
                // invalidateAll bit. That bit falls inside every mask checked in executeBindings.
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
        // Id 10 goes to setPresenter and id 5 to setItem. Any other id returns false, so the
        // caller learns this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto Item) {
            this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count is 0, so there are no observed fields whose changes need
            // handling.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a setter running concurrently leaves its
            // bit for the next pass, so the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto item = mItem;
        // item.thumbnail
        android.graphics.Bitmap itemThumbnail = null;

        // Mask 0x6 is the item bit plus the invalidateAll bit. For a presenter-only change,
        // dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so the image is left untouched. A null item leaves
        // itemThumbnail null, and that null is still handed to setBitmap.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setBitmap(this.image, itemThumbnail);
        }
        // The listener is set only on a full invalidation, because it reads presenter and item at
        // click time instead of capturing them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter presenter = mPresenter;



        // A click after setItem but before the next rebind already uses the new item. With no
        // presenter the click does nothing, and a null item is passed through as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRemoveClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
