/*
 * Holds one row value of an expandable list together with a flag that tells parent rows from child
 * rows.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView;

/*
 *
 * Класс родитель для разворацивающегося списка
 * */
public class Entity<T> {
    private T data;
    private boolean isParent;


    public Entity(T data, boolean isParent) {
        this.data = data;
        setParent(isParent);
    }

    public T getData() {
        return data;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }
}
