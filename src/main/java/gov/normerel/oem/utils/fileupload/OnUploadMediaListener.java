/*
 * Receives the start message, the failure signal and the batch of upload results that FileUpload
 * produces.
 */
package gov.normerel.oem.utils.fileupload;

import com.selsatra.model.base.response.base.ApiDataResult;
import com.teldevex.model.oem.domain.FileDto;

import java.util.List;

/**
 * Callbacks of FileUpload, all on the main thread.
 */
public interface OnUploadMediaListener {

    /**
     * Called once when the upload starts.
     */
    void showMessage(String value);

    /**
     * Called when any upload in the batch fails; in that case no results are delivered.
     */
    void onUploadMediaError();

    /**
     * fileList holds one result per image, in the order of the images.
     */
    void onUploadMediaSuss(List<ApiDataResult<FileDto>> fileList, ApiDataResult<FileDto> oldFile);
}
