/*
 * Binds one row of the WHTableListPresenter table list, a reduced form of the table row with only
 * a title and a layer checkbox. The item gives the title text and hides the checkbox when its
 * spatialType is "NoGeom"; the presenter's isContains decides whether the box is checked. Setters
 * raise bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those bits
 * to update only the affected views. Two click listeners made in the constructor send their ids to
 * _internalCallbackOnClick, which calls the presenter with the current item.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemTableWhBindingImpl extends ListItemTableWhBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views found only by id, so mapBindings records just the tagged
     * views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * mCallback24 carries id 1 and is attached to the title; mCallback25 carries id 2 and is
     * attached to layerSelect.
     */
    private final android.view.View.OnClickListener mCallback24;

    public ListItemTableWhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0, the title TextView at 1 and the layerSelect
        // CheckBox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTableWhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layerSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the full-refresh bit, so the first pass both
        // attaches listeners and fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask checked in executeBindings, so this single bit
                // refreshes everything.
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
        // Id 5 is the item and id 10 the presenter; any other id returns false.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel Item) {
        // Bit 0x1 marks an item change; the field is written first so the coming rebind sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter Presenter) {
        // Bit 0x2 marks a presenter change.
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
            // Copying and zeroing under the lock means a setter that runs mid-pass triggers
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterId = null;
        boolean presenterIsContainsItem = false;
        int presenterIsNoGeomViewVISIBLEViewGONE = 0;
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter presenter = mPresenter;
        java.lang.String itemDescription = null;

        // For example, after only setPresenter the flags are 0x2: 0x7 matches but 0x5 does not.
        // Only the checked state is recomputed and applied, while the title and checkbox
        // visibility stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                    }
            }
            // A null item or spatialType leaves the comparison false, so the checkbox is VISIBLE;
            // only an exact "NoGeom" hides it.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.spatialType
                        presenterId = item.getSpatialType();
                    }


                    // read presenterId.equals("NoGeom")
                        boolean presenterIdEqualsNoGeom = false;
                        if (presenterId != null) {
                            presenterIdEqualsNoGeom = presenterId.equals("NoGeom");
                        }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(presenterIdEqualsNoGeom) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read presenterId.equals("NoGeom") ? View.GONE : View.VISIBLE
                        presenterIsNoGeomViewVISIBLEViewGONE = ((presenterIdEqualsNoGeom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // Runs on any change, because the checked state depends on both inputs. A null
                // presenter leaves the box unchecked, and a null item is still passed to
                // isContains.
                if (presenter != null) {
                    // read presenter.isContains(item)
                    presenterIsContainsItem = presenter.isContains(item);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.layerSelect.setVisibility(presenterIsNoGeomViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.layerSelect, presenterIsContainsItem);
        }
        // Attached only on a full refresh, because the click handler reads the current fields
        // itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layerSelect.setOnClickListener(mCallback25);
            this.title.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel item = mItem;



        // Id 1 (title) calls showObjects and id 2 (layerSelect) calls actionOnMap with the clicked
        // view. Both do nothing when the presenter is null, and the item is passed even if it is
        // null.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showObjects(item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.actionOnMap(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
