// Stand-in for ImagePicker's ImagePicker (not served here): the shared settings read by ImageGridActivity.
package com.lzy.imagepicker;

public class ImagePicker {

    /** Result code ImageGridActivity answers with when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Intent extra holding the chosen ImageItems (ArrayList, Parcelable). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** Cropping is not offered here (the caller turns it off). */
    public void setCrop(boolean crop) {
    }
}
