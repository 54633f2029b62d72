/*
 * Binds one photo row: the item's image URL goes to the image view through MyAdapter.loadImage,
 * its title goes to the text view, and a click anywhere on the root LinearLayout calls the
 * presenter's openObject with the item's pk. Setters mark bits in mDirtyFlags (0x1 presenter, 0x2
 * item, 0x4 full refresh) and request a rebind. executeBindings takes and clears the bits under
 * the object's lock and refreshes only what they select.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ListItemClusterPhotoListBindingImpl extends ListItemClusterPhotoListBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public ListItemClusterPhotoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are collected: bindings[0] is the root LinearLayout, bindings[1] the
        // ImageView and bindings[2] the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemClusterPhotoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each bound view once it has been collected.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value with 0x4, so the first pass loads the image, sets
        // the title and installs the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone redoes every view, because both tested masks include it.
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
        // Id 10 casts to the presenter and id 5 to PhotoItem. Any other id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view update reads the presenter; the click handler reads it when the click
            // happens. This bit only marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemImageUrl = null;
        java.lang.String ItemTitle = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter Presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem Item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {



            // With a null item, the URL and title stay null and are still passed to both views
            // below.
            if (Item != null) {
                // read item.imageUrl
                ItemImageUrl = Item.getImageUrl();
                // read item.title
                ItemTitle = Item.getTitle();
            }
        }
        // Example: flags 0x2 after setItem pass this test, because 0x2 & 0x6 is 2. The image and
        // title are refreshed while the listener step, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // The null third argument means no ProgressBar is given to the image loader.
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.image, ItemImageUrl, (android.widget.ProgressBar) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, ItemTitle);
        }
        // The listener goes on the root layout, so a tap on the image or the title also reaches
        // the click handler.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter Presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem Item = mItem;
        // presenter != null && item != null
        boolean presenterJavaLangObjectNull = ((Presenter) != (null)) && ((Item) != (null));
        // presenter.openObject(item.pk)
        boolean Presenter_OpenObjectItemPkMethodReferenceMyAdapterLoadImageAndroidWidgetImageViewJavaLangStringAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = false;
        // The presenter and the item are both read when the click happens, and the click is
        // ignored unless both are set.
        if (presenterJavaLangObjectNull) {

            Presenter_OpenObjectItemPkMethodReferenceMyAdapterLoadImageAndroidWidgetImageViewJavaLangStringAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = true;
        }
        if (Presenter_OpenObjectItemPkMethodReferenceMyAdapterLoadImageAndroidWidgetImageViewJavaLangStringAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener) {



            Presenter.openObject(Item.getPk());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
