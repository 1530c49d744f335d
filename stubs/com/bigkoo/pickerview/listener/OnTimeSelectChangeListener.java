// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served here): called on every date change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
