/*
 * Keeps the news list filter (date bounds, two sort flags and selected groups) and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle fields in the same order. setBy copies another filter into this one, and
 * resetToDefault clears it back to null dates, both flags true and no groups.
 */
package com.obtadex.datumgroup.gis_ro_new.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class NewsFilter() : Parcelable {

    var dateFrom: Date? = null
    var dateTo: Date? = null
    var isAlphabetically: Boolean = true
    var isNewFirst: Boolean = true
    var groups: MutableList<Group> = mutableListOf()

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        isAlphabetically = parcel.readByte() != 0.toByte()
        isNewFirst = parcel.readByte() != 0.toByte()
        // Each date is a presence byte followed by a long only when that byte is 1. For example,
        // dateFrom null and dateTo set are written as bytes 1, 1, 0, 1, then dateTo's millis.
        dateFrom = if (parcel.readByte() != 0.toByte()) Date(parcel.readLong()) else null
        dateTo = if (parcel.readByte() != 0.toByte()) Date(parcel.readLong()) else null
        // An empty list replaces a null result, so groups is never null.
        groups = parcel.createTypedArrayList(Group.CREATOR) ?: mutableListOf()
    }

    fun resetToDefault() {
        dateFrom = null
        dateTo = null
        isAlphabetically = true
        isNewFirst = true
        groups = mutableListOf()
    }

    /**
     * Builds a fresh list from filter.groups, so later adds or removes on either filter do not
     * affect the other. The Group items themselves are shared, which is fine because they are
     * immutable.
     */
    fun setBy(filter: NewsFilter) {
        this.dateFrom = filter.dateFrom
        this.dateTo = filter.dateTo
        this.isAlphabetically = filter.isAlphabetically
        this.isNewFirst = filter.isNewFirst
        this.groups = mutableListOf<Group>().apply { addAll(filter.groups) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isAlphabetically) 1 else 0)
        parcel.writeByte(if (isNewFirst) 1 else 0)
        parcel.writeByte(if (dateFrom != null) 1 else 0)
        dateFrom?.let { parcel.writeLong(it.time) }
        parcel.writeByte(if (dateTo != null) 1 else 0)
        dateTo?.let { parcel.writeLong(it.time) }
        parcel.writeTypedList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Group(val id: Int, val name: String) : Parcelable {
        /**
         * Throws if the parcel holds a null name; writeToParcel always writes the non-null name.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NewsFilter> {
        override fun createFromParcel(parcel: Parcel): NewsFilter {
            return NewsFilter(parcel)
        }

        override fun newArray(size: Int): Array<NewsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
