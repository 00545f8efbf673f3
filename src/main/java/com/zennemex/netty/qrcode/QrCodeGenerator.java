/*
 * Holds the state of one QR code being made: its config, last content, logo and size. generate
 * must run first: on the first call it fixes the config, either taken from QrConfigHolder in
 * template mode or a plain black-on-white 200-pixel one, and records the content. generateWithLogo
 * and generateSized then redraw that stored content with the logo, and saveContent records it in
 * the database. The config is never reset, so later generate calls reuse the first one.
 */
package com.zennemex.netty.qrcode;

import android.graphics.Bitmap;

import com.zennemex.base.net.SchedulerUtil;
import com.zennemex.netty.db.DbManager;
import com.zennemex.netty.util.QrConfigHolder;
import com.google.zxing.QrcodeConfig;
import com.google.zxing.SimpleQrcodeGenerator;
import com.google.zxing.common.Codectx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

public class QrCodeGenerator {
    private String content;
    private QrcodeConfig config;
    private Bitmap logo;
    /**
     * Side length that generateSized applies to non-template configs; the default matches the 200
     * of the plain config.
     */
    private int size = 200;
    /**
     * Set once a template config is adopted, so generateSized leaves the template's own width and
     * height alone.
     */
    private boolean templateMode;

    public Observable<Bitmap> generate(final boolean template, final String content) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                generateInto(template, content, emitter);
            }
        }).compose(SchedulerUtil.applySchedulers());
    }

    private void generateInto(boolean template, String content, ObservableEmitter<Bitmap> emitter) throws Exception {
        // The config is built only once per instance; on later calls the template flag is ignored
        // and the first config is kept.
        if (config == null) {
            if (template) {
                config = QrConfigHolder.getConfig();
                // The holder is cleared so the template config is taken by this generator only.
                QrConfigHolder.setConfig(null);
                templateMode = true;
            } else {
                config = new QrcodeConfig(200)
                        .setMargin(0)
                        .setPadding(0)
                        .setBorderStyle(Codectx.BorderStyle.NONE)
                        .setBorderSize(1)
                        .setBorderColor("#000000")
                        .setQrStyle(Codectx.QrStyle.NORMAL)
                        .setMasterColor("#000000")
                        .setSlaveColor("#FFFFFFFF");
            }
        }
        this.content = content;
        SimpleQrcodeGenerator codeGenerator = new SimpleQrcodeGenerator(config);
        Bitmap image = codeGenerator.generate(this.content).getImage(false);
        // A null image becomes an onError with a RuntimeException rather than an emitted null.
        if (image != null) {
            emitter.onNext(image);
            emitter.onComplete();
        } else {
            emitter.onError(new RuntimeException("获取二维码失败"));
        }
    }

    public QrcodeConfig getConfig() {
        return config;
    }

    public Observable<Bitmap> generateWithLogo() {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitWithLogo(emitter);
            }
        }).compose(SchedulerUtil.applySchedulers());
    }

    private void emitWithLogo(ObservableEmitter<Bitmap> emitter) throws Exception {
        SimpleQrcodeGenerator codeGenerator = new SimpleQrcodeGenerator(config);
        // Uses the config and content left by the last generate call, now drawn with the logo.
        emitter.onNext(codeGenerator.setLogo(logo).generate(content).getImage(true));
        emitter.onComplete();
    }

    public Observable<Bitmap> generateSized() {
        // For example, setSize(500) on a plain config makes it 500 by 500 before drawing; before
        // any generate call config is null and this throws NullPointerException.
        if (!templateMode) {
            config.setWidth(size);
            config.setHeight(size);
        }
        return generateWithLogo();
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ObservableSource<String> saveContent(final String path) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                saveInto(path, emitter);
            }
        });
    }

    private void saveInto(String path, ObservableEmitter<String> emitter) throws Exception {
        // Stores the content from the last generate together with path. No scheduler is applied,
        // so this runs on the subscribing thread.
        DbManager.getInstance().saveRecord(content, path);
        emitter.onNext(path);
        emitter.onComplete();
    }

    public String getContent() {
        return content;
    }
}
