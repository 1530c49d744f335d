/*
 * Dialog that lists items with radio-style or check-style rows and reports taps to an
 * OnItemClickListener. choiceMode 1 means single choice and any other value means multiple choice.
 * That value picks both the ListView mode and the row layout. The listener can be set before or
 * after the content view exists, since bindView attaches a stored one again.
 */
package gov.normerel.oem.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ray.common.dialogs.BaseDialog;

import gov.normerel.oem.R;

import java.util.List;

public class SingleOrMultipleSelectDialog<T> extends BaseDialog {
    /**
     * Kept so a listener set before bindView can be attached once contentView exists.
     */
    private OnItemClickListener mItemListener;
    private ListAdapter listAdapter;
    private int choiceMode;
    private List<T> arrays;

    // 现在仅仅支持单个或者多个选择
    public SingleOrMultipleSelectDialog(Context context, List<T> arrays, int choiceMode) {
        super(context);
        this.choiceMode = choiceMode;
        this.arrays = arrays;
    }

    @Override
    protected View getContentView(ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_layout_dialog_list, root, false);
    }

    @Override
    protected void bindView(View view) {
        // The listener may have been set before the content view existed, when it was only stored,
        // so it is attached again here; without one, rows only check.
        if (mItemListener != null) {
            setOnItemClickListener(mItemListener);
        }
        ((ListView) view).setChoiceMode(choiceMode == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        int checkLayout = choiceMode == 1 ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice;
        // ArrayAdapter shows each element through its toString().
        setListAdapter(new ArrayAdapter<>(context, checkLayout, arrays));
    }

    private void setListAdapter(final ListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        if (contentView != null) {
            ((ListView) contentView).setAdapter(listAdapter);
        }
    }

    public void setOnItemClickListener(@NonNull final OnItemClickListener listener) {
        this.mItemListener = listener;
        if (contentView != null) {
            final ListView listView = (ListView) contentView;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In single mode the listener gets the tapped index and this dialog as a
                    // DialogInterface, which offers dismiss(). In multiple mode it gets the list's
                    // checked positions, which ListView has already updated for the tapped row
                    // when this callback runs.
                    if (choiceMode == 1) {
                        listener.onSingleItemClick(position, SingleOrMultipleSelectDialog.this);
                    } else {
                        listener.onMultipleClick(listView.getCheckedItemPositions());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onSingleItemClick(int which, DialogInterface dialogInterface);

        void onMultipleClick(SparseBooleanArray checkedItems);
    }
}
