/*
 * Lists the files in the Qrcode/images folder of external storage and emits the whole list once,
 * then completes. SchedulerUtil.applySchedulers decides which thread does the listing and which
 * thread receives the list.
 */
package com.zennemex.netty.qrcode;

import android.os.Environment;

import com.zennemex.base.net.SchedulerUtil;
import com.zennemex.netty.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ImageListLoader {
    public Observable<List<String>> loadImages() {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                ImageListLoader.emitImages(emitter);
            }
        }).compose(SchedulerUtil.applySchedulers());
    }

    private static void emitImages(ObservableEmitter<List<String>> e) throws Exception {
        // The folder path is fixed under the external storage root; FileUtil.listFiles supplies
        // the list as it returns it.
        List<String> paths = FileUtil.listFiles(Environment.getExternalStorageDirectory().getPath() + "/Qrcode/images");
        e.onNext(paths);
        e.onComplete();
    }
}
