package gov.normerel.oem.utils.fileupload;

import com.lzy.imagepicker.bean.ImageItem;
import com.selsatra.model.base.response.base.ApiDataResult;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads picked images one after the other (type 0: file/uploadFile, otherwise
 * qlt/file/uploadFile) and reports all results at once to the listener.
 */
public class FileUpload {

    private final ArrayList<ImageItem> images;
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
        if (images == null || images.isEmpty()) {
            listener.onUploadMediaError();
            return this;
        }
        subscription = Observable.from(images)
                .concatMap(this::upload)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ApiDataResult<FileDto>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
        File file = new File(image.path);
        String name = image.name != null ? image.name : file.getName();
        String mimeType = image.mimeType != null ? image.mimeType : "application/octet-stream";
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), name);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse(mimeType), file));
        Observable<ApiDataResult<FileDto>> call = type == 0
                ? ServerOEM.I.getHttpService().uploadFile(description, part)
                : ServerOEM.I.getHttpService().qltUploadFile(description, part);
        return call.flatMap(result -> result.isSuccess()
                ? Observable.just(result)
                : Observable.<ApiDataResult<FileDto>>error(new RuntimeException(result.getMsg())));
    }

    public void cancelAll() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
