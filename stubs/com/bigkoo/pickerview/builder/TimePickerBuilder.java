// Stand-in for Android-PickerView's TimePickerBuilder (not served here): collects the options of a
// year-month-day picker and builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener selectListener;
    private OnTimeSelectChangeListener changeListener;
    private View.OnClickListener cancelListener;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** Only year, month and day are shown here; the flags are accepted as given. */
    public TimePickerBuilder setType(boolean[] type) {
        // The flags are ignored in this stub, unlike Android-PickerView, where each of the six
        // flags shows or hides the year, month, day, hour, minute or second column.
        return this;
    }

    /** The picker is always shown in a Dialog here (the callers ask for isDialog(true)). */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, startDate, endDate, selectListener, changeListener, cancelListener);
    }
}
