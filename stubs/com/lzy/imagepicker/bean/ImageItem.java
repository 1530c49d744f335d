// Stand-in for ImagePicker's ImageItem (not served here): one chosen image file.
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only name, path, mimeType and size; the library's ImageItem also carries and parcels width,
 * height and addTime.
 */
public class ImageItem implements Parcelable {

    public String name;
    public String path;
    public String mimeType;
    public long size;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        mimeType = in.readString();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
