/*
 * Flattens grouped data into one RecyclerView list of parent rows, each optionally followed by its
 * child rows. Clicking a parent inserts or removes its children in that flat list and notifies the
 * matching item range. Both constructors build the list with every parent collapsed. isExpandList
 * keeps one flag per parent, found by counting the parents above a row, and it sets the arrow
 * icon; resumeAdapter replays saved flags onto a newly built list.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Сложный адаптер для работы с разворачивающимся списком
 *
 * */
public class ExpandableRecycleAdapter<P, C, PR> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CHILD = 0;
    private static final int PARENT = 1;

    /**
     * Rows currently shown: every parent, each followed directly by its ChildItem entries when its
     * children are visible; adapter positions index straight into this list.
     */
    private List<Entity> mainList;
    private ExpandableScrollListener listener;

    private List<P> parents;
    private List<C> childs;
    private PR presenter;

    private int parentLayout;
    private int childLayout;
    /**
     * One flag per parent in parent order; all start true while children start hidden, and a click
     * on a parent flips both.
     */
    private List<Boolean> isExpandList;

    /**
     * Returns the live list rather than a copy, so it can be stored and later passed to
     * resumeAdapter.
     */
    public List<Boolean> getIsExpandList() {
        return isExpandList;
    }

    public ExpandableRecycleAdapter(List<P> parents, List<C> childs, PR presenter, int parentLayout, int childLayout, ExpandableScrollListener listener) {
        this.parents = parents;
        this.childs = childs;
        this.presenter = presenter;
        this.parentLayout = parentLayout;
        this.childLayout = childLayout;
        this.listener = listener;
        updateData();
    }

    /**
     * Appends one collapsed parent and one true flag per key without calling any notify method, so
     * new rows appear only after the caller refreshes. Parent ids and ChildItem parent indexes
     * count from 0 within this batch.
     */
    public void add(HashMap<P, List<C>> newData) {
        for (int i = 0; i < newData.size(); i++) {
            isExpandList.add(true);
        }
        List<P> keysAsArray = new ArrayList<>(newData.keySet());
        // String keys sort alphabetically; other key types compare as equal, and since
        // Collections.sort is stable they keep the map's iteration order.
        Collections.sort(keysAsArray, new Comparator<P>() {
            @Override
            public int compare(P t1, P t2) {
                if (t1 instanceof String && t2 instanceof String) {
                    return ((String) t1).compareTo((String) t2);
                }
                return 0;
            }
        });

        int parentCounter = 0;
        for (P key : keysAsArray) {
            List<C> list = newData.get(key);
            List<ChildItem> childItem = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                childItem.add(new ChildItem(j, parentCounter, list.get(j)));
            }
            ParentItem parentItem = new ParentItem(parentCounter, childItem, false, key);
            mainList.add(parentItem);
            parentCounter++;
        }
    }

    public void clear() {
        mainList.clear();
        isExpandList.clear();
    }

    /**
     * Rebuilds rows and flags from parents and childs, closing any open groups; each parent gets
     * the whole childs list. For parents [A, B] and childs [x, y], each ParentItem holds
     * ChildItem(0, i, x) and ChildItem(1, i, y), hidden.
     */
    public void updateData() {
        isExpandList = new ArrayList<>();
        for (int i = 0; i < parents.size(); i++)
            isExpandList.add(true);
        mainList = new ArrayList<>();

        for (int i = 0; i < parents.size(); i++) {
            List<ChildItem> childs = new ArrayList<>(this.childs.size());
            for (int j = 0; j < this.childs.size(); j++)
                childs.add(new ChildItem(j, i, this.childs.get(j)));
            ParentItem parentItem = new ParentItem(i, childs, false, parents.get(i));
            mainList.add(parentItem);
        }
    }


    /**
     * Create Expandable recycle data adapter
     *
     * @param collectionInformation Contain collection for displaying in recycle
     * @param spatialDataPresenter  Presenter in Spatial data mvp
     * @param recycleParentLayout   Layout Id
     * @param recycleChildLayout    Layout Id
     * @param expandableListener    Listener
     */
    //Для списка HashMap<P,C>
    public ExpandableRecycleAdapter(Map<P, List<C>> collectionInformation, PR spatialDataPresenter, int recycleParentLayout,
                                    int recycleChildLayout, ExpandableScrollListener expandableListener) {
        // Rows start collapsed with one true flag per key; each ChildItem carries its index in the
        // key's list and the parent's sorted position.
        mainList = new ArrayList<>();

        parentLayout = recycleParentLayout;
        childLayout = recycleChildLayout;
        listener = expandableListener;
        presenter = spatialDataPresenter;
        isExpandList = new ArrayList<>();
        for (int i = 0; i < collectionInformation.size(); i++) {
            isExpandList.add(true);

        }
        List<P> keysAsArray = new ArrayList<>(collectionInformation.keySet());
        Collections.sort(keysAsArray, new Comparator<P>() {
            @Override
            public int compare(P t1, P t2) {
                if (t1 instanceof String && t2 instanceof String) {
                    return ((String) t1).compareTo((String) t2);
                }
                return 0;
            }
        });


        int parentCounter = 0;
        for (P key : keysAsArray) {
            List<C> list = collectionInformation.get(key);
            List<ChildItem> childItem = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                childItem.add(new ChildItem(j, parentCounter, list.get(j)));
            }
            ParentItem parentItem = new ParentItem(parentCounter, childItem, false, key);
            mainList.add(parentItem);
            parentCounter++;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == CHILD) {
            view = inflater.inflate(childLayout, parent, false);
            return new ExpandableRecycleAdapter.ChildViewHolder(view);
        } else {
            view = inflater.inflate(parentLayout, parent, false);
            return new ExpandableRecycleAdapter.ParentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == CHILD) {
            ExpandableRecycleAdapter.ChildViewHolder childViewHolder = (ExpandableRecycleAdapter.ChildViewHolder) holder;
            // Binds the row value and the presenter, and executes pending bindings at once so a
            // recycled view shows this row's data immediately.
            childViewHolder.getChildBinding().setVariable(5, mainList.get(position).getData());
            childViewHolder.getChildBinding().setVariable(10, presenter);
            childViewHolder.getChildBinding().executePendingBindings();
            ChildItem childItem = (ChildItem) mainList.get(position);
        } else {
            ExpandableRecycleAdapter.ParentViewHolder parentViewHolder = (ExpandableRecycleAdapter.ParentViewHolder) holder;
            parentViewHolder.getParentBinding().setVariable(9, mainList.get(position).getData());
            parentViewHolder.getParentBinding().executePendingBindings();
            // Counting the parents above this row gives its isExpandList index; a parent at
            // position 3 below [P0, c0, c1] has index 1.
            int innerCounter = 0;
            for (int i = 0; i < position; i++) {
                if (mainList.get(i).isParent()) {
                    innerCounter++;
                }

            }
            if (!isExpandList.get(innerCounter)) {
                parentViewHolder.expandImageVIew.setImageDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.ic_arrow_up_black_));
            } else {
                parentViewHolder.expandImageVIew.setImageDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));

            }
        }
    }


    /**
     * Copies the flags, then walks them using counter as a mainList position; for each false flag
     * that falls on a parent with children, it flips that parent's visibility and splices its
     * children in or out. Example: flags [false, true] on rows [P0, P1], where P0 has 2 hidden
     * children: the children go to positions 1 and 2, counter becomes 2 and then 3, and the true
     * flag does nothing.
     */
    public void resumeAdapter(List<Boolean> isExpandList) {
        int counter = 0;
        this.isExpandList = new ArrayList<>(isExpandList);
        for (boolean boo : isExpandList) {
            if (!boo && mainList.get(counter).isParent()) {
                int position = counter + 1;
                if (((ParentItem) mainList.get(counter)).getChildItems().size() != 0) {
                    if (((ParentItem) mainList.get(counter)).isChildrenVisible()) {
                        ((ParentItem) mainList.get(counter)).setChildrenVisible(false);
                        List<ChildItem> childList = ((ParentItem) mainList.get(counter)).getChildItems();
                        for (int i = position; i < childList.size() + position; i++) {
                            // Removing at the same position works because the list shifts left
                            // after each removal; the loop runs once per child.
                            mainList.remove(position);
                        }
                        notifyItemRangeRemoved(position, childList.size());
                    } else {
                        ((ParentItem) mainList.get(counter)).setChildrenVisible(true);
                        List<ChildItem> childList = ((ParentItem) mainList.get(counter)).getChildItems();
                        int i2 = 0;
                        for (int i = position; i < childList.size() + position; i++) {
                            mainList.add(i, ((ChildItem) childList.get(i2)));
                            i2++;
                        }
                        notifyItemRangeInserted(position, childList.size());
                        counter += childList.size();
                    }
                    listener.scrollToPosition(counter, mainList.size());
                }
            }
            counter++;
        }
    }


    @Override
    public int getItemCount() {
        Log.d("mainList size = ", "" + mainList.size());
        return mainList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own parent flag decides the view type, which onCreateViewHolder uses to pick
        // the layout.
        if (mainList.get(position).isParent()) {
            Log.d("viewtype = ", "parent at " + position);

            return PARENT;
        }
        Log.d("viewtype = ", "child at " + position);
        return CHILD;
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding childBinding;

        private ChildViewHolder(View itemView) {
            super(itemView);
            // The child layout must be a data binding layout, because onBindViewHolder uses this
            // binding for every child row.
            childBinding = DataBindingUtil.bind(itemView);

        }

        public ViewDataBinding getChildBinding() {
            return childBinding;
        }

        @Override
        protected void finalize() throws Throwable {
            childBinding.unbind();
            super.finalize();
        }
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ImageView expandImageVIew;
        private Boolean isExpand;
        private ViewDataBinding parentBinding;


        private ParentViewHolder(View itemView) {
            super(itemView);
            parentBinding = DataBindingUtil.bind(itemView);
            // The parent layout must contain a view with id expandImageView, because both
            // onBindViewHolder and onClick set its drawable.
            expandImageVIew = itemView.findViewById(R.id.expandImageView);
            itemView.setOnClickListener(this);
        }

        public ViewDataBinding getParentBinding() {
            return parentBinding;
        }

        @Override
        protected void finalize() throws Throwable {
            parentBinding.unbind();
            super.finalize();
        }

        @Override
        public void onClick(View v) {

            // Finds this parent's flag by counting the parents above it, then flips it: true
            // becomes false with the up arrow, and false becomes true with the down arrow.
            if (mainList.get(getPosition()).isParent()) {
                int innerCounter = 0;
                for (int i = 0; i < getPosition(); i++) {
                    if (mainList.get(i).isParent()) {
                        innerCounter++;
                    }
                }
                isExpand = isExpandList.get(innerCounter);
                if (isExpand) {
                    expandImageVIew.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_arrow_up_black_));
                    isExpandList.set(innerCounter, false);
                } else {
                    expandImageVIew.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
                    isExpandList.set(innerCounter, true);
                }
            }

            // Example: for rows [P0, P1], where P0 has 2 hidden children, a click at position 0
            // inserts them at 1 and 2, giving [P0, c0, c1, P1], and calls
            // notifyItemRangeInserted(1, 2). A second click removes the two rows again.
            int position = getLayoutPosition();
            int index = position + 1;

            ParentItem parentItem = (ParentItem) mainList.get(position);
            // A parent without children changes no rows and makes no scroll callback, though its
            // flag and arrow have already been flipped above.
            if (parentItem.getChildItems().size() != 0) {
                if (parentItem.isChildrenVisible()) {
                    parentItem.setChildrenVisible(false);
                    List<ChildItem> childList = parentItem.getChildItems();
                    for (int i = index; i < childList.size() + index; i++) {
                        mainList.remove(index);
                    }
                    notifyItemRangeRemoved(index, childList.size());
                } else {
                    parentItem.setChildrenVisible(true);
                    List<ChildItem> childList = parentItem.getChildItems();
                    int i2 = 0;
                    for (int i = index; i < childList.size() + index; i++) {
                        mainList.add(i, childList.get(i2));
                        i2++;
                    }
                    notifyItemRangeInserted(index, childList.size());
                }
                listener.scrollToPosition(position, mainList.size());
            }
        }
    }

    /**
     * Called after a group is toggled, with the parent's position and the new row count, so the
     * host can scroll the list.
     */
    public interface ExpandableScrollListener {
        void scrollToPosition(int position, int listSize);
    }
}
