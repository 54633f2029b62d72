/*
 * Parent row of an expandable list. It is always flagged as a parent, owns its child rows and
 * records whether they are currently spliced into the shown list.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView;

import java.util.List;

/*
 * Класс потомок для разворачиваемого списка
 * */

public class ParentItem<T> extends Entity<T> {

    private int id;
    /**
     * Set by the constructor; the adapter flips it each time it inserts or removes this parent's
     * children.
     */
    private boolean childrenVisible;
    private List<ChildItem> childItems;

    public ParentItem(int id, List<ChildItem> children, boolean childrenVisible, T data) {
        super(data, true);
        this.id = id;
        this.childItems = children;
        this.childrenVisible = childrenVisible;
    }
    public int getId() {
        return id;
    }

    public List<ChildItem> getChildItems() {
        return childItems;
    }

    public boolean isChildrenVisible() {
        return childrenVisible;
    }

    public void setChildrenVisible(boolean childrenVisible) {
        this.childrenVisible = childrenVisible;
    }

    public void setChildItems(List<ChildItem> childItems) {
        this.childItems = childItems;
    }

}
