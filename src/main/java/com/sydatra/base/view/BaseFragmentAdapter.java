/*
 * Pager adapter that serves fragments and tab titles from two lists given through setters; the
 * count follows the fragment list and each title is looked up at the same position.
 */
package com.sydatra.base.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment适配器
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Null until setFragments; a null or empty list gives a count of 0.
     */
    private List<BaseFragment> mFragments;
    /**
     * Empty by default; getPageTitle needs an entry at every page position, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private List<String> mTitle = new ArrayList<>();

    public BaseFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (mFragments != null && mFragments.size() > 0) {
            return mFragments.get(position);
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getCount and getItem.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.mFragments = fragments;
    }

    public void setTitleList(List<String> mTitle) {
        this.mTitle = mTitle;
    }
}
