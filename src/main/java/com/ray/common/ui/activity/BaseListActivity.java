/*
 * Base for list screens. After the layout is set, it finds the RecyclerView, asks the subclass for
 * its adapter, and attaches both with a vertical linear layout.
 */
package com.ray.common.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ray.common.ui.R;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;

/**
 * A screen whose layout holds a RecyclerView with the id recycler_view.
 */
public abstract class BaseListActivity extends BaseActivity {
    protected RecyclerView listRV;
    protected BaseRecyclerAdapter adapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        listRV = findViewById(R.id.recycler_view);
        // getAdapter() runs even when the layout lacks recycler_view; the adapter is then kept but
        // attached to nothing.
        adapter = getAdapter();
        if (listRV != null) {
            listRV.setLayoutManager(new LinearLayoutManager(this));
            listRV.setAdapter(adapter);
        }
    }

    protected abstract BaseRecyclerAdapter getAdapter();
}
