/*
 * Binds one news entry, held as the "item" variable of type NewsList.Result, onto a scrollable
 * news detail layout. The constructor locates every view once through mapBindings and passes them
 * to the base class in a fixed slot order. setItem and invalidateAll only record dirty bits under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits, reads
 * the item's fields once, and derives display texts and visibility values from them. It then
 * pushes all of them to the views in one pass.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;

public class FragmentNewsViewBindingImpl extends FragmentNewsViewBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings resolves only this
     * layout's own views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to the array slots they must occupy
     * (13, 14 and 15), so the constructor can cast bindings[13..15] to the viewpager, show-on-map
     * button and error text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.showOnMap, 14);
        sViewsWithIds.put(R.id.error_message, 15);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * All bits set, so the binding counts as pending before its first pass. Bit 0x1 means the item
     * changed and bit 0x2 means a full invalidation; executeBindings treats either one the same.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the view array: slot 0 holds the root ScrollView, slots 1 to 12 hold
        // bound views and slots 13 to 15 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly; a shifted index
        // would hand a view of the wrong type or role to a field. The 0 declares that no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (me.relex.circleindicator.CircleIndicator) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager) bindings[13]
            );
        // Clears the tags the layout placed on the bound views once mapBindings has used them to
        // find those views.
        this.address.setTag(null);
        this.addressTitle.setTag(null);
        this.author.setTag(null);
        this.category.setTag(null);
        this.dateStart.setTag(null);
        this.dotIndicator.setTag(null);
        this.eventAddress.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newsContent.setTag(null);
        this.photoContainer.setTag(null);
        this.sourceLink.setTag(null);
        this.sourceTitle.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // Schedules the first full bind, because no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR loses no work: executeBindings tests the mask
                // 0x3, so bit 0x2 alone triggers the same full rebind as any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means executeBindings still has views to
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the "item" variable
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList.Result) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList.Result Item) {
        // The field is stored before the dirty bit is set, so a bind that sees bit 0x1 also sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules executeBindings; the views change later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setItem arriving during the bind sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so every value below comes from the same item even if
        // setItem runs concurrently.
        NewsList.Result item = mItem;
        java.lang.String itemFieldsTitle = null;
        java.lang.String itemFieldsAddres = null;
        java.lang.String itemFieldsSite_link = null;
        java.lang.String itemFieldsDateStartSplitNewsIndex0 = null;
        java.lang.String categoryResourcesStringCategoryItemFieldsTableGroupHuman = null;
        java.lang.String authorResourcesStringPhAuthorItemFieldsUserSafeAuthorName = null;
        java.lang.String eventAddressResourcesStringPhEventAddressItemFieldsAddress = null;
        Spanned itemFieldsDescFromHtml = null;
        // These visibility defaults equal View.VISIBLE (0), but they reach the views only inside
        // the 0x3 branch, where every one of them is recomputed first.
        int itemPhotoCountInt0ViewVISIBLEViewGONE = 0;
        int itemPhotoCountInt1ViewVISIBLEViewGONE = 0;
        int itemFieldsAddresNullViewGONEViewVISIBLE = 0;
        int itemFieldsAddressEmptyViewGONEViewVISIBLE = 0;
        int itemFieldsSite_linkEmptyViewGONEViewVISIBLE = 0;
        int itemFieldsTableGroupHumanLengthInt0ViewVISIBLEViewGONE = 0;

        // Runs whenever the item changed or everything was invalidated; both cases recompute every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer itemPhotoCount = null;
                NewsList.Result.Fields itemFields = null;
                java.lang.String itemFieldsDateStart = null;
                java.lang.String itemFieldsAddress = null;
                NewsList.Result.Fields.TableGroup itemFieldsTableGroup = null;
                NewsList.Result.Fields.User itemFieldsUser = null;
                java.lang.String itemFieldsDesc = null;

                // With a null item, photoCount stays null and unboxes to 0, and all field values
                // stay null.
                if (item != null) {
                    // read item.photoCount()
                    itemPhotoCount = item.photoCount();
                    // read item.fields
                    itemFields = item.getFields();
                }


                // read ViewDataBinding.safeUnbox(item.photoCount())
                int itemPhotoCountSafeUnbox = ViewDataBinding.safeUnbox(itemPhotoCount);


                // A null fields object leaves every text null, so the views are cleared rather
                // than keeping the previous item's values.
                if (itemFields != null) {
                    // read item.fields.addres
                    itemFieldsAddres = itemFields.getAddres();
                    // read item.fields.dateStart
                    itemFieldsDateStart = itemFields.getDateStart();
                    // read item.fields.address
                    itemFieldsAddress = itemFields.getAddress();
                    // read item.fields.title
                    itemFieldsTitle = itemFields.getTitle();
                    // read item.fields.tableGroup
                    itemFieldsTableGroup = itemFields.getTableGroup();
                    // read item.fields.user
                    itemFieldsUser = itemFields.getUser();
                    // read item.fields.site_link
                    itemFieldsSite_link = itemFields.getSite_link();
                    // read item.fields.desc
                    itemFieldsDesc = itemFields.getDesc();
                }


                // read ViewDataBinding.safeUnbox(item.photoCount()) > 0
                boolean itemPhotoCountInt0 = (itemPhotoCountSafeUnbox) > (0);
                // read ViewDataBinding.safeUnbox(item.photoCount()) > 1
                boolean itemPhotoCountInt1 = (itemPhotoCountSafeUnbox) > (1);
                // read item.fields.addres == null
                boolean itemFieldsAddresNull = (itemFieldsAddres) == (null);
                // read @string/ph_event_address with item.fields.address
                eventAddressResourcesStringPhEventAddressItemFieldsAddress = java.lang.String.format(eventAddress.getResources().getString(R.string.ph_event_address), itemFieldsAddress);
                // read android.text.Html.fromHtml(item.fields.desc)
                itemFieldsDescFromHtml = Html.fromHtml(itemFieldsDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPhotoCountInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPhotoCountInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFieldsAddresNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // String.split treats the split_news resource as a regular expression. Only the
                // part before its first match is shown: for a dateStart with no match, the whole
                // string is element 0.
                java.lang.String[] itemFieldsDateStartSplitNews = null;
                if (itemFieldsDateStart != null) {
                    // read item.fields.dateStart.split(dateStart.getResources().getString(R.string.split_news))
                    itemFieldsDateStartSplitNews = itemFieldsDateStart.split(dateStart.getResources().getString(R.string.split_news));
                }


                // A null address counts as not empty, so the event address line stays visible when
                // the field is absent.
                boolean itemFieldsAddressEmpty = false;
                if (itemFieldsAddress != null) {
                    // read item.fields.address.isEmpty()
                    itemFieldsAddressEmpty = itemFieldsAddress.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFieldsAddressEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // human drives both the category text and the shared visibility of the category
                // and author lines.
                java.lang.String itemFieldsTableGroupHuman = null;
                if (itemFieldsTableGroup != null) {
                    // read item.fields.tableGroup.human
                    itemFieldsTableGroupHuman = itemFieldsTableGroup.human;
                }


                // getSafeAuthorName is called only on a non-null user; a null user leaves the name
                // argument null.
                java.lang.String itemFieldsUserSafeAuthorName = null;
                if (itemFieldsUser != null) {
                    // read item.fields.user.getSafeAuthorName()
                    itemFieldsUserSafeAuthorName = itemFieldsUser.getSafeAuthorName();
                }


                // As with address, a null site_link counts as not empty, so the source views stay
                // visible.
                boolean itemFieldsSite_linkEmpty = false;
                if (itemFieldsSite_link != null) {
                    // read item.fields.site_link.isEmpty()
                    itemFieldsSite_linkEmpty = itemFieldsSite_link.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFieldsSite_linkEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(item.photoCount()) > 0 ? View.VISIBLE : View.GONE
                itemPhotoCountInt0ViewVISIBLEViewGONE = ((itemPhotoCountInt0) ? (View.VISIBLE) : (View.GONE));
                // read ViewDataBinding.safeUnbox(item.photoCount()) > 1 ? View.VISIBLE : View.GONE
                itemPhotoCountInt1ViewVISIBLEViewGONE = ((itemPhotoCountInt1) ? (View.VISIBLE) : (View.GONE));
                // read item.fields.addres == null ? View.GONE : View.VISIBLE
                itemFieldsAddresNullViewGONEViewVISIBLE = ((itemFieldsAddresNull) ? (View.GONE) : (View.VISIBLE));
                // read item.fields.address.isEmpty() ? View.GONE : View.VISIBLE
                itemFieldsAddressEmptyViewGONEViewVISIBLE = ((itemFieldsAddressEmpty) ? (View.GONE) : (View.VISIBLE));
                // read @string/category with item.fields.tableGroup.human
                categoryResourcesStringCategoryItemFieldsTableGroupHuman = java.lang.String.format(category.getResources().getString(R.string.category), itemFieldsTableGroupHuman);
                // read @string/ph_author with item.fields.user.getSafeAuthorName()
                authorResourcesStringPhAuthorItemFieldsUserSafeAuthorName = java.lang.String.format(author.getResources().getString(R.string.ph_author), itemFieldsUserSafeAuthorName);
                // read item.fields.site_link.isEmpty() ? View.GONE : View.VISIBLE
                itemFieldsSite_linkEmptyViewGONEViewVISIBLE = ((itemFieldsSite_linkEmpty) ? (View.GONE) : (View.VISIBLE));


                // getFromArray reads element 0 of the split result; a null dateStart never reaches
                // this and leaves the date text null.
                if (itemFieldsDateStartSplitNews != null) {
                    // read item.fields.dateStart.split(dateStart.getResources().getString(R.string.split_news))[0]
                    itemFieldsDateStartSplitNewsIndex0 = getFromArray(itemFieldsDateStartSplitNews, 0);
                }


                // read item.fields.tableGroup.human.length() > 0
                boolean itemFieldsTableGroupHumanLengthInt0 = ((itemFieldsTableGroupHuman != null) ? (itemFieldsTableGroupHuman.length()) : (0)) > (0);
            // The length test treats a null human the same as an empty one (length 0), so both
            // hide the category and author.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFieldsTableGroupHumanLengthInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.fields.tableGroup.human.length() > 0 ? View.VISIBLE : View.GONE
                itemFieldsTableGroupHumanLengthInt0ViewVISIBLEViewGONE = ((itemFieldsTableGroupHumanLengthInt0) ? (View.VISIBLE) : (View.GONE));
        }

        // All views are written together from the values computed above; nothing here reads mItem
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
                // The address text comes from the addres field, while its title's visibility at
                // the next line depends only on that same field being null.
                TextViewBindingAdapter.setText(this.address, itemFieldsAddres);
                this.addressTitle.setVisibility(itemFieldsAddresNullViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.author, authorResourcesStringPhAuthorItemFieldsUserSafeAuthorName);
                // The author line is shown or hidden by the category's human text, not by the
                // author name, so an author without a category stays hidden.
                this.author.setVisibility(itemFieldsTableGroupHumanLengthInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.category, categoryResourcesStringCategoryItemFieldsTableGroupHuman);
                this.category.setVisibility(itemFieldsTableGroupHumanLengthInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.dateStart, itemFieldsDateStartSplitNewsIndex0);
                // Example: photoCount 1 gives 1 > 1 false, so the dot indicator is GONE while the
                // photo container stays VISIBLE (1 > 0). A null count unboxes to 0 and hides both.
                this.dotIndicator.setVisibility(itemPhotoCountInt1ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.eventAddress, eventAddressResourcesStringPhEventAddressItemFieldsAddress);
                // The event address text and its visibility both come from the address field,
                // which is a different field from the addres shown above.
                this.eventAddress.setVisibility(itemFieldsAddressEmptyViewGONEViewVISIBLE);
                // The description is set as HTML parsed into a Spanned, so markup in desc is
                // rendered as formatting, not shown as raw text.
                TextViewBindingAdapter.setText(this.newsContent, itemFieldsDescFromHtml);
                this.photoContainer.setVisibility(itemPhotoCountInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.sourceLink, itemFieldsSite_link);
                // The link and its title share one visibility value, so they always appear or
                // disappear together.
                this.sourceLink.setVisibility(itemFieldsSite_linkEmptyViewGONEViewVISIBLE);
                this.sourceTitle.setVisibility(itemFieldsSite_linkEmptyViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.title, itemFieldsTitle);
        }
    }

}
