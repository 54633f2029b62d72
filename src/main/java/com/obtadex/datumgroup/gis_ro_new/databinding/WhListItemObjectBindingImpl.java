/*
 * Implements the list row binding over a CardView root, an ImageView icon and the title text.
 * Setting the item records a dirty bit and requests a rebind; executeBindings then reads the
 * item's icon path and description into the image and title. The card's click listener, installed
 * on a full binding, reads the current presenter and item at click time and calls showList.
 * Setters and the binding pass change mDirtyFlags only under the instance lock.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WhListItemObjectBindingImpl extends WhListItemObjectBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public WhListItemObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views, indexed 0 card, 1 image and 2 title, which the private
        // constructor unpacks by those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WhListItemObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, the full-invalidate bit 0x4, which both masks in
                // executeBindings test, so the next pass binds the listener, image and title.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects the presenter and 5 the item, the same ids the setters pass to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which neither mask in executeBindings tests, so a presenter change alone
     * updates no views; the presenter is read only on click.
     */
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.Group Item) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter running during
            // this pass leaves its bits for the next pass.
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter presenter = mPresenter;
        java.lang.String myGroupObjectIconPath = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        java.lang.String itemGroupPresentationStringData = null;

        // 0x6 combines the item bit and the full-invalidate bit; for example, after setItem the
        // flags are 0x2, and 0x2 & 0x6 is 2, so icon and text rebind while the 0x4 listener step
        // is skipped. A null item passes both values on as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    myGroupObjectIconPath = item.getIconPath();
                    itemGroupPresentationStringData = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.mboundView1, myGroupObjectIconPath, (android.widget.ProgressBar) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGroupPresentationStringData);
        }
    }
    /**
     * sourceId is not consulted because this class creates a single callback; with no presenter a
     * click does nothing, while a null item is still passed to showList.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.showList(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
