/*
 * Presents a tabbed pager. onViewCreated ties the binding to the view lifecycle and makes the page
 * click listener go back. It then calls initViewPager, which fills a horizontal ViewPager2 with a
 * FriendPagerAdapter and links it to the TabLayout through TabLayoutMediator, naming each tab from
 * the adapter's title list.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import app.chat.adapter.FriendPagerAdapter;

import app.resources.ResourceIdsMain;

import app.ui.binding.TabPagerBinding2;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.daldefen.videochat.activities.GenericFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsFragment extends GenericFragment<TabPagerBinding2> {
    private FriendPagerAdapter adapter;
    private ViewPager2 viewPager;

    private final void initViewPager() {
        ViewPager2 viewPager = ((TabPagerBinding2) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
        this.viewPager = viewPager;

        //初始化适配器
        this.adapter = new FriendPagerAdapter(this);

        //设置ViewPager2方向为水平
        ((TabPagerBinding2) getBinding()).viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((TabPagerBinding2) getBinding()).viewPager.setAdapter(adapter);
        ((TabPagerBinding2) getBinding()).viewPager.setOffscreenPageLimit(1);

        //使用TabLayoutMediator将ViewPager2与TabLayout联动
        TabLayout tabLayout = ((TabPagerBinding2) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabs");
        // attach comes after setAdapter because TabLayoutMediator needs the pager's adapter in
        // place, and the offscreen limit of 1 keeps one neighbouring page built on each side. Each
        // tab's text is the title at its position, so the title list needs an entry for every
        // page.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            Intrinsics.checkNotNullParameter(tab, "tab");
            tab.setText(adapter.getTitles().get(position));
        }).attach();
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsMain.friendsLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bound LiveData values refresh only while the fragment's view exists.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setPageClickListener(v -> {
            goBack();
        });
        initViewPager();
    }
}
