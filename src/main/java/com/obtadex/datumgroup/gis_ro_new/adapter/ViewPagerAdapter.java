/*
 * Holds fragments and their tab titles in two parallel lists kept at matching indexes, so getItem
 * and getPageTitle with the same position give a fragment and its own title. Every method that
 * changes the lists tells the pager afterwards.
 */
package com.obtadex.datumgroup.gis_ro_new.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    public final List<T> mFragments = new ArrayList<>();
    public final List<String> mFragmentTitles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(T fragment, String title)

    {
        // A null fragment is ignored along with its title, which keeps both lists the same length.
        if (fragment != null) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
            notifyDataSetChanged();
        }
    }

    /**
     * The two lists must be the same size, or titles will not line up with their fragments.
     */
    public void addFragments(List<T> fragments, List<String> titles) {
        mFragments.addAll(fragments);
        mFragmentTitles.addAll(titles);
        notifyDataSetChanged();
    }

    public void addFragments(List<T> fragments) {
        for (T fragment : fragments) {
            // The title comes from the "group_name" argument, or is empty when that key is
            // missing; each fragment must have arguments set.
            String group = fragment.getArguments().getString("group_name", "");
            mFragments.add(fragment);
            mFragmentTitles.add(group);
        }
        notifyDataSetChanged();
    }

    public void addFragmentsEmptyTitles(List<T> fragments) {

        for (T fragment : fragments) {
            mFragments.add(fragment);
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

    /**
     * Empties both lists together and tells the pager that all pages are gone.
     */
    public void clear() {
        mFragments.clear();
        mFragmentTitles.clear();
        notifyDataSetChanged();
    }
}
