// Stand-in for Android-PickerView's TimePickerView (not served here): a year-month-day picker (the
// platform DatePicker in spinner mode) with 取消/确定 buttons, shown in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final LinearLayout contentContainer;
    private final DatePicker datePicker;
    private final Dialog dialog;

    @SuppressWarnings("deprecation") // setCalendarViewShown: still the way to hide the calendar in spinner mode
    public TimePickerView(Context context, Calendar startDate, Calendar endDate,
                          final OnTimeSelectListener selectListener,
                          final OnTimeSelectChangeListener changeListener,
                          final View.OnClickListener cancelListener) {
        FrameLayout rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.setContentView(rootView);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentContainer.addView(buttons);

        // Android-PickerView draws its own wheel columns for each field, but this stub uses the
        // platform DatePicker in spinner mode, so only a year, month and day can be picked.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        Calendar initial = Calendar.getInstance();
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
            if (initial.after(endDate)) initial = endDate;
        }
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
            if (initial.before(startDate)) initial = startDate;
        }
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        if (changeListener != null) changeListener.onTimeSelectChanged(selectedDate());
                    }
                });
        contentContainer.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(v);
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.onTimeSelect(selectedDate(), v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /** The Dialog the picker is shown in. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The layout holding the buttons and the picker; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return c.getTime();
    }
}
