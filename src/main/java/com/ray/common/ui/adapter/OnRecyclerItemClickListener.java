/*
 * Callback for a click on a list row, given the row's current adapter position.
 */
package com.ray.common.ui.adapter;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
