/*
 * Binds one event row: an Event item supplies the title, short date and main photo, and an
 * EventsListPresenter handles clicks on the row. Setters store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then writes item values into the views when the item bit or the full-invalidation bit is set.
 * The root layout's click listener is attached on full invalidation and forwards to
 * _internalCallbackOnClick, which reads the presenter and item at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;

public class ListItemEventBindingImpl extends ListItemEventBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds the progress bar by its id and puts it at index 4; slots 0 to 3 are
        // the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root layout, 1 the photo, 2 the title, 3 the date and 4
        // the progress bar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.datePublish.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsPhoto.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the views show the empty state for a null item before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to the 0x5 mask that refreshes item views and is also the only bit
                // that attaches the click listener, so this one bit refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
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
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event Item) {
        // The field is assigned before the flag is set, so the rebind this call requests reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter Presenter) {
        // Bit 0x2 is recorded, but no view update in executeBindings depends on it; the presenter
        // is only read when the row is clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Copying and zeroing the flags under one lock means a setter that runs during binding
            // sets new bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter presenter = mPresenter;
        // 0x5 is item bit 0x1 or invalidate bit 0x4, so item-derived views refresh on either.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.name
            java.lang.String itemName = null;
            // read item.mainPhoto
            java.lang.String itemMainPhoto = null;
            // read item.shortDate
            java.lang.String itemShortDate = null;
            // read item.photos
            java.util.List<com.obtadex.datumgroup.gis_ro_new.model.rest.events.Photo> itemPhotos = null;
            // read item.photos.size()
            int itemPhotosSize = 0;
            // read item.photos.size() == 0
            boolean itemPhotosSizeEq0 = false;

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.mainPhoto
                itemMainPhoto = item.getMainPhoto();
                // read item.shortDate
                itemShortDate = item.getShortDate();
                // read item.photos
                itemPhotos = item.getPhotos();
            }


            // A null item or a null photo list leaves the count at 0. Example: 3 photos gives size
            // 3, so the equal-to-zero test is false and the photo view becomes VISIBLE; 0 photos
            // gives GONE.
            if (itemPhotos != null) {
                // read item.photos.size()
                itemPhotosSize = itemPhotos.size();
            }
            // read item.photos.size() == 0
            itemPhotosSizeEq0 = (itemPhotosSize) == (0);
            // Records which branch of the photo-count test was taken, in bits 0x10 and 0x8 of the
            // local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotosSizeEq0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            int itemPhotosSizeEq0FViewGONEViewVISIBLE = 0;
            if ((dirtyFlags & 0x5L) != 0) {

                    // read item.photos.size() == 0 ? View.GONE : View.VISIBLE
                itemPhotosSizeEq0FViewGONEViewVISIBLE = ((itemPhotosSizeEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePublish, itemShortDate);
                this.newsPhoto.setVisibility(itemPhotosSizeEq0FViewGONEViewVISIBLE);
                // loadImage is called on every item refresh with the photo view, the main-photo
                // string (null for a null item) and the progress bar.
                com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.newsPhoto, itemMainPhoto, progress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once because clickCallback reads mItem and mPresenter when it fires, so later
            // setter calls need no new registration.
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter.getViewState() != null
        boolean presenterShowEventItemJavaLangObjectNull = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event item = mItem;


        presenterJavaLangObjectNull = (presenter) != (null);
        // If the presenter or its view state is null, the click does nothing; a null item is still
        // passed to showEvent as is.
        if (presenterJavaLangObjectNull) {



            com.obtadex.datumgroup.gis_ro_new.view.EventsListView containingView_showEvent = presenter.getViewState();
            presenterShowEventItemJavaLangObjectNull = (containingView_showEvent) != (null);
            if (presenterShowEventItemJavaLangObjectNull) {

                containingView_showEvent.showEvent(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.photos.size() == 0 is false
        flag 4 (0x10L): item.photos.size() == 0 is true
    flag mapping end*/
}
