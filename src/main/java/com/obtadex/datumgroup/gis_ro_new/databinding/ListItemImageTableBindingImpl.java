/*
 * Binds one image-table row to a presenter and an item: a switch shows whether the item's id is
 * checked in the presenter's layers manager, a text view shows the item's description, and tapping
 * the switch reports back to the presenter. Setting either variable marks a dirty bit and requests
 * a rebind. executeBindings later reads and clears those bits and rewrites only the views that
 * depend on what changed. The click listener is attached once, on the full pass that follows
 * invalidateAll, and it reads the current presenter and item at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemImageTableBindingImpl extends ListItemImageTableBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 means the presenter changed, 0x2 means the item changed, and 0x4 means every
     * view must be rewritten. The starting value of all ones is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1. It is attached to the switch only
     * on a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemImageTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 is the
        // text view and 2 is the switch. The private constructor casts each entry to its widget
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemImageTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, now that the views have been found.
        this.rootView.setTag(null);
        this.swichView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Runs the first binding pass with every view written, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment that drops pending 0x1 and 0x2 bits. Nothing is lost,
                // because 0x4 passes every mask tested in executeBindings.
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
        // Ids 10 and 5 are the ones setPresenter and setItem announce through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable Item) {
        this.mItem = Item;
        synchronized(this) {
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
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A setter that runs
            // during this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter presenter = mPresenter;
        boolean presenterRepositoryLayersManagerGetCheckItemId = false;
        com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable item = mItem;
        com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository presenterRepository = null;
        com.obtadex.datumgroup.gis_ro_new.manager.LayersManager presenterRepositoryLayersManager = null;
        java.lang.Integer itemId = null;

        // Mask 0x7 means any change affects the checked state. For example, setPresenter alone
        // leaves 0x1: 0x1 & 0x7 is non-zero, so the state is recomputed, while 0x1 & 0x6 is zero,
        // so the text is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    // read presenter.repository
                    presenterRepository = presenter.repository;
                }
                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                if (presenterRepository != null) {
                    // read presenter.repository.layersManager
                    presenterRepositoryLayersManager = presenterRepository.layersManager;
                }

                // If the presenter, its repository or the layers manager is null, the switch stays
                // unchecked (false). When only the item is null, getCheck is called with a null
                // id.
                if (presenterRepositoryLayersManager != null) {
                    // read presenter.repository.layersManager.getCheck(itemId)
                    presenterRepositoryLayersManagerGetCheckItemId = presenterRepositoryLayersManager.getCheck(itemId);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // Later passes without 0x4 keep the listener that is already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swichView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swichView, presenterRepositoryLayersManagerGetCheckItemId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable item = mItem;
        // item.id
        java.lang.Integer itemId = null;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click does nothing unless both the presenter and the item are set at that moment.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.id
                itemId = item.getId();

                // The switch view itself is handed to the presenter, together with the item's id.
                presenter.swichLable(this.swichView, itemId);
            }
        }
    }
}
