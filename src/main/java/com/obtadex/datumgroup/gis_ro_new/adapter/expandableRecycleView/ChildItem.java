package com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView;

/*
 * Строка-потомок разворачиваемого списка: её номер среди детей и номер родителя.
 * */
public class ChildItem<C> extends Entity<C> {
    private int id;
    private int parentId;

    public ChildItem(int id, int parentId, C data) {
        super(data, false);
        this.id = id;
        this.parentId = parentId;
    }
}
