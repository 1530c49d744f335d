/*
 * Holds the imageUrl returned for an uploaded file, readable only.
 */
package com.teldevex.model.oem.domain;

/**
 * 上传结果; imageUrl is the address of the stored file.
 */
public class FileDto {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
