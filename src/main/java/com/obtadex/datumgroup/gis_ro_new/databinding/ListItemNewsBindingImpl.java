/*
 * Binds one news list row, a root ConstraintLayout holding a photo with its progress bar and
 * title, date and author texts, to a NewsList.Result item and a NewsListPresenter. The setters
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads the item's nested fields behind null checks, and writes text, photo
 * visibility and the image into the views. A click on the root reaches _internalCallbackOnClick,
 * which passes the current item to the presenter's view state.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.NewsListView;

@SuppressWarnings("unchecked")
public class ListItemNewsBindingImpl extends ListItemNewsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress bar is located by its view id, and slot 5 is where the private
        // constructor reads it from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ListItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views, and the private constructor
        // casts each slot to a fixed view type, so slot numbers and casts must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            );
        this.author.setTag(null);
        this.datePublish.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsPhoto.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first pass it triggers attaches that
        // listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the item test (mask 0x5)
                // and the listener test (mask 0x4), so every view is refreshed.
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
        // Ids 5 and 10 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setItem((NewsList.Result) variable);
        }
        else if (10 == variableId) {
            setPresenter((NewsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable NewsList.Result Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new item rebinds all three texts, the photo
            // visibility and the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable NewsListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies outside every mask tested in executeBindings, so a new presenter
            // changes no view and is read only when a click arrives.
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
            // Copying and clearing the bits in one locked step means a setter called during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsList.Result item = mItem;
        NewsListPresenter presenter = mPresenter;
        int androidxDatabindingViewDataBindingSafeUnboxItemPhotoCount = 0;
        NewsList.Result.Fields fieldsGet = null;
        Integer itemPhotoCount = null;
        boolean itemPhotoCount0 = false;
        String itemFirstPhoto = null;
        String fieldsTitle = null;
        String appCompatTextViewAndroidTextFieldsUserSafeAuthorName = null;
        NewsList.Result.Fields.User fieldsUser = null;
        String fieldsShortDatePublish = null;
        int newsPhotoVisibility = 0;

        // Entered for a new item (0x1) or a full invalidation (0x4). With a null item every string
        // stays null and the count stays null; safeUnbox turns that null into 0, so
        // itemPhotoCount0 is true and the photo is GONE, while a count of 3 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.fields
                    fieldsGet = item.getFields();
                    // read item.photoCount()
                    itemPhotoCount = item.photoCount();
                    // read item.firstPhoto
                    itemFirstPhoto = item.getFirstPhoto();
                }


                if (fieldsGet != null) {
                    // read item.fields.title
                    fieldsTitle = fieldsGet.getTitle();
                    // read item.fields.user
                    fieldsUser = fieldsGet.getUser();
                    // read item.fields.shortDatePublish
                    fieldsShortDatePublish = fieldsGet.getShortDatePublish();
                }
                // read ViewDataBinding.safeUnbox(item.photoCount())
                androidxDatabindingViewDataBindingSafeUnboxItemPhotoCount = ViewDataBinding.safeUnbox(itemPhotoCount);


                // Each level of the item, fields and user chain is null-checked, so a missing
                // level leaves the author string null rather than throwing.
                if (fieldsUser != null) {
                    // read item.fields.user.safeAuthorName
                    appCompatTextViewAndroidTextFieldsUserSafeAuthorName = fieldsUser.getSafeAuthorName();
                }


                // read ViewDataBinding.safeUnbox(item.photoCount()) == 0
                itemPhotoCount0 = androidxDatabindingViewDataBindingSafeUnboxItemPhotoCount == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotoCount0){
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the photo is hidden when the news item has no photos
                newsPhotoVisibility = itemPhotoCount0 ? View.GONE : View.VISIBLE;
        }
        // Uses the same 0x5 mask as the reads above, so a change to the presenter alone skips
        // every view write.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.author, appCompatTextViewAndroidTextFieldsUserSafeAuthorName);
            TextViewBindingAdapter.setText(this.datePublish, fieldsShortDatePublish);
            this.newsPhoto.setVisibility(newsPhotoVisibility);
            // The photo URL is null when the item is null, and it is passed on unchanged together
            // with the progress bar view.
            MyAdapter.loadImage(this.newsPhoto, itemFirstPhoto, this.progress);
            TextViewBindingAdapter.setText(this.title, fieldsTitle);
        }
        // Bit 0x4 comes from invalidateAll, so the root's click listener is set on the first pass
        // and after later full invalidations, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        NewsListPresenter presenter = mPresenter;
        // item
        NewsList.Result item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Presenter and item are copied into locals at click time, so the values current then are
        // used. With no presenter or no view state the click is dropped, but a null item is still
        // passed to onNewsClick. The source id and the clicked view are ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            NewsListView viewState = presenter.getViewState();
            if (viewState != null) {
                viewState.onNewsClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): presenter
            flag 2 (0x4L): null
            flag 3 (0x8L): item.photoCount() == 0 ? View.GONE : View.VISIBLE
            flag 4 (0x10L): item.photoCount() == 0 ? View.GONE : View.VISIBLE
        flag mapping end*/
    //end
}
