/*
 * Feeds a view pager with fragments and page titles kept in two parallel lists, where index i of
 * each belongs to the same page. Every add or clear calls notifyDataSetChanged so the pager
 * re-reads the count, items and titles.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewStepAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    /**
     * Both lists are public and mutable, so code that edits them directly must keep them the same
     * length and notify the pager itself.
     */
    public final List<T> mFragments;
    public final List<String> mFragmentTitles;

    public ViewStepAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
        mFragmentTitles = new ArrayList<>();
    }

    public void addFragment(T fragment, String title) {
        if (fragment != null) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
            notifyDataSetChanged();
        }
    }

    /**
     * The two lists are appended as given, so they must be the same length, or getPageTitle goes
     * out of range for the extra pages.
     */
    public void addFragments(List<T> fragment, List<String> title) {
        mFragments.addAll(fragment);
        mFragmentTitles.addAll(title);
        notifyDataSetChanged();
    }

    public void addFragments(List<T> dataList) {
        for (T object : dataList) {
            // Each fragment must carry an arguments bundle; its "group_name" string becomes the
            // title, or an empty title when that key is absent.
            String title = object.getArguments().getString("group_name","");
            mFragments.add(object);
            mFragmentTitles.add(title);
        }
        notifyDataSetChanged();
    }

    public void addFragmentsEmptyTitles(List<T> dataList) {
        for (T object : dataList) {
            mFragments.add(object);
            mFragmentTitles.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }

    public void clear() {
        mFragments.clear();
        mFragmentTitles.clear();
        notifyDataSetChanged();
    }
}
