/*
 * Uploads picked images to the server one at a time and gives the listener the whole batch of
 * results plus an earlier result the caller supplied. build creates the uploader.
 * setUploadListener has to come before uploading, because uploading reports through the listener
 * at once. uploading starts the chain and keeps its Subscription so cancelAll can stop it. A
 * result the server marks as unsuccessful becomes an error, which ends the whole batch.
 */
package gov.normerel.oem.utils.fileupload;

import com.lzy.imagepicker.bean.ImageItem;
import com.selsatra.model.base.response.base.ApiDataResult;
import com.selsatra.model.base.response.base.trans.RxSchedulers;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.domain.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Uploads picked images one after the other (type 0: file/uploadFile, otherwise
 * qlt/file/uploadFile) and reports all results at once to the listener.
 */
public class FileUpload {

    private final ArrayList<ImageItem> images;
    /**
     * Never read here; it is handed back unchanged beside the results in onUploadMediaSuss.
     */
    private final ApiDataResult<FileDto> oldFile;
    private final int type;
    private OnUploadMediaListener listener;
    private Subscription subscription;

    private FileUpload(ArrayList<ImageItem> images, ApiDataResult<FileDto> oldFile, int type) {
        this.images = images;
        this.oldFile = oldFile;
        this.type = type;
    }

    public static FileUpload build(ArrayList<ImageItem> images, ApiDataResult<FileDto> oldFile, int type) {
        return new FileUpload(images, oldFile, type);
    }

    public FileUpload setUploadListener(OnUploadMediaListener listener) {
        this.listener = listener;
        return this;
    }

    public FileUpload uploading() {
        listener.showMessage("文件正在上传中...");
        // concatMap subscribes to the next upload only after the previous one completes, so the
        // results keep the image order. toList emits one list after all uploads finish, so onNext
        // fires at most once and a partial batch is never reported. An empty image list yields one
        // empty list.
        subscription = Observable.from(images)
                .concatMap(this::upload)
                .toList()
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new Subscriber<List<ApiDataResult<FileDto>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached by a failed request or by a result the server marked
                        // unsuccessful. Uploads that already finished in the batch are not
                        // reported.
                        listener.onUploadMediaError();
                    }

                    @Override
                    public void onNext(List<ApiDataResult<FileDto>> results) {
                        listener.onUploadMediaSuss(results, oldFile);
                    }
                });
        return this;
    }

    private Observable<ApiDataResult<FileDto>> upload(ImageItem image) {
        // The image name is sent twice: as a plain-text description part and as the filename of
        // the multipart part named file.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), image.name);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.name,
                RequestBody.create(MediaType.parse(image.mimeType), new File(image.path)));
        return (type == 0 ? ServerOEM.I.getHttpService().uploadFile(description, part)
                : ServerOEM.I.getHttpService().qltUploadFile(description, part))
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result)
                        : Observable.<ApiDataResult<FileDto>>error(new RuntimeException(result.getMsg())));
    }

    public void cancelAll() {
        // Unsubscribing stops pending uploads and any further callback to the listener.
        subscription.unsubscribe();
    }
}
