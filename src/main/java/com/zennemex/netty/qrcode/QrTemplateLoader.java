/*
 * Fetches pages of QR templates from a server and turns one template record into a QrcodeConfig.
 * loadTemplates calls QrTemplateApi through a Retrofit client. createConfig downloads the
 * template's background and style images into a tt folder under the app's files directory, reusing
 * copies already there, decodes them, and maps the record's style names, eye styles, colors and
 * frame sizes onto the config. Both results pass through SchedulerUtil.applySchedulers.
 */
package com.zennemex.netty.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zennemex.base.global.GlobalApplication;
import com.zennemex.base.net.RetrofitClient;
import com.zennemex.base.net.SchedulerUtil;
import com.zennemex.netty.bean.QrTemplateBean;
import com.zennemex.netty.bean.QrTemplateReusltBean;
import com.zennemex.netty.net.QrTemplateApi;
import com.zennemex.netty.util.StringUtil;
import com.google.zxing.QrcodeConfig;
import com.google.zxing.common.Codectx;
import com.google.zxing.qrcode.QrEyesConfig;
import com.google.zxing.qrcode.QreyesFormat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrTemplateLoader {
    /**
     * id fills {index}, size fills {count} and page fills {page}, matched by argument order. The
     * system property qrcode.template.url points it at another server.
     */
    public Observable<QrTemplateReusltBean> loadTemplates(String id, int size, int page) {
        // The system property is read and a client is created on each call, so changing the
        // property affects the next call; the address shown is the fallback when it is unset.
        return RetrofitClient.create(
                QrTemplateApi.class,
                System.getProperty("qrcode.template.url", "http://203.0.113.10:9090")
        ).findTemplates(id, size, page)
                .compose(SchedulerUtil.applySchedulers());
    }

    public Observable<QrcodeConfig> createConfig(final QrTemplateBean bean) {
        return Observable.create(new ObservableOnSubscribe<QrcodeConfig>() {
            @Override
            public void subscribe(ObservableEmitter<QrcodeConfig> emitter) throws Exception {
                fillConfig(bean, emitter);
            }
        }).compose(SchedulerUtil.applySchedulers());
    }

    private void fillConfig(QrTemplateBean bean, ObservableEmitter<QrcodeConfig> emitter) throws Exception {
        String backImgPath = null;
        String pixelImgPath = null;
        // Folder shared by background and style images; cached files are keyed only by file name,
        // so two URLs ending in the same name share one cached copy.
        String cacheDir = GlobalApplication.getInstance().getFilesDir() + "/tt";
        File cacheFolder = new File(cacheDir);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        if (!StringUtil.isEmpty(bean.getImg())) {
            // The name is the text after the last slash, so a URL ending in /tpl/a.png is saved as
            // a.png; a URL with no slash uses the whole string.
            String fileName = bean.getImg().substring(bean.getImg().lastIndexOf("/") + 1);
            File saveFile = new File(cacheDir + "/" + fileName);

            // An existing file is reused without downloading again, even if the remote image has
            // changed.
            if (!saveFile.exists()) {
                // get() blocks until Glide's download ends and throws if it fails;
                // Observable.create passes that exception on to onError.
                File file = Glide.with(GlobalApplication.getInstance()).load(bean.getImg())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                    // The buffer is sized by available() and filled by a single read, then written
                    // in one write.
                    byte[] buffer = new byte[fileInputStream.available()];
                    fileInputStream.read(buffer);
                    fileOutputStream.write(buffer);
                } catch (IOException e) {
                    // A partly written file would be reused by later calls, so it is removed.
                    saveFile.delete();
                    throw e;
                }
            }

            backImgPath = saveFile.getPath();
        }
        // Same download and caching steps as above, for the style image that becomes the pixel
        // image.
        if (!StringUtil.isEmpty(bean.getStyleimg())) {
            String fileName = bean.getStyleimg().substring(bean.getStyleimg().lastIndexOf("/") + 1);
            File saveFile = new File(cacheDir + "/" + fileName);

            if (!saveFile.exists()) {
                File file = Glide.with(GlobalApplication.getInstance()).load(bean.getStyleimg())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                    byte[] buffer = new byte[fileInputStream.available()];
                    fileInputStream.read(buffer);
                    fileOutputStream.write(buffer);
                } catch (IOException e) {
                    // A partly written file would be reused by later calls, so it is removed.
                    saveFile.delete();
                    throw e;
                }
            }

            pixelImgPath = saveFile.getPath();
        }
        QrcodeConfig config = new QrcodeConfig();
        config.setWidth(bean.getWidth());
        config.setHeight(bean.getHeight());
        config.setX(bean.getX());
        config.setY(bean.getY());
        config.setRotate(bean.getRotate());
        // Decoded here so the same bitmap can also serve as the background when both paths match.
        Bitmap pixelImg = pixelImgPath == null ? null : BitmapFactory.decodeFile(pixelImgPath);
        config.setPixelImg(pixelImg);

        // The background is set only when composite equals 1; with any other value a downloaded
        // background is left unused.
        if (backImgPath != null && bean.getComposite() == 1) {
            // When both URLs map to the same cached file the pixel bitmap is reused instead of
            // decoding the file a second time.
            if (backImgPath.equals(pixelImgPath)) {
                config.setBackImg(pixelImg);
            } else {
                config.setBackImg(BitmapFactory.decodeFile(backImgPath));
            }
        }

        Codectx.QrStyle qrstyle = Codectx.QrStyle.NORMAL;
        // Unknown style names fall to default and give NORMAL; a null style throws
        // NullPointerException, as a switch on a null String does. The GIF case needs no break
        // because it is last.
        switch (bean.getQrstyle()) {
            case "BACK":
                qrstyle = Codectx.QrStyle.BACK;
                break;
            case "MIRROR":
                qrstyle = Codectx.QrStyle.MIRROR;
                break;
            case "MIRROR2":
                qrstyle = Codectx.QrStyle.MIRROR2;
                break;
            case "NORMAL":
            default:
                qrstyle = Codectx.QrStyle.NORMAL;
                break;
            case "COJOIN":
                qrstyle = Codectx.QrStyle.COJOIN;
                break;
            case "CIRCLE":
                qrstyle = Codectx.QrStyle.CIRCLE;
                break;
            case "GIF":
                qrstyle = Codectx.QrStyle.GIF;
        }

        // An eye config is built only when at least one eye style is given; an eye with no style
        // keeps the values from QrEyesConfig.DEFAULT.
        if (!StringUtil.isEmpty(bean.getLefteyestyle()) || !StringUtil.isEmpty(bean.getRighteyestyle()) || !StringUtil.isEmpty(bean.getBottomeyestyle())) {
            QrEyesConfig eyesConfig = QrEyesConfig.DEFAULT();
            if (!StringUtil.isEmpty(bean.getLefteyestyle())) {
                // Inner point and outer border colors fall back to the foreground color when their
                // own field is empty; the right and bottom eyes below follow the same rule.
                eyesConfig.getLeftEye().point = StringUtil.isEmpty(bean.getLefteyeincolor()) ? bean.getForecolor() : bean.getLefteyeincolor();
                eyesConfig.getLeftEye().border = StringUtil.isEmpty(bean.getLefteyeoutcolor()) ? bean.getForecolor() : bean.getLefteyeoutcolor();
                eyesConfig.getLeftEye().format = parseEyeFormat(bean.getLefteyestyle());
            }
            if (!StringUtil.isEmpty(bean.getRighteyestyle())) {
                eyesConfig.getRightEye().point = StringUtil.isEmpty(bean.getRighteyeincolor()) ? bean.getForecolor() : bean.getRighteyeincolor();
                eyesConfig.getRightEye().border = StringUtil.isEmpty(bean.getRighteyeoutcolor()) ? bean.getForecolor() : bean.getRighteyeoutcolor();
                eyesConfig.getRightEye().format = parseEyeFormat(bean.getRighteyestyle());
            }
            if (!StringUtil.isEmpty(bean.getBottomeyestyle())) {
                // The bottom eye style goes to getEndEye.
                eyesConfig.getEndEye().point = StringUtil.isEmpty(bean.getBottomeyeincolor()) ? bean.getForecolor() : bean.getBottomeyeincolor();
                eyesConfig.getEndEye().border = StringUtil.isEmpty(bean.getBottomeyeoutcolor()) ? bean.getForecolor() : bean.getBottomeyeoutcolor();
                eyesConfig.getEndEye().format = parseEyeFormat(bean.getBottomeyestyle());
            }
            config.setCodeEyesConfig(eyesConfig);
        }

        // Inner frame size sets padding and outer frame size sets margin; setTemplate(true) marks
        // the config as coming from a template, and foreground and background colors become master
        // and slave colors.
        config.setQrStyle(qrstyle)
                .setPadding(bean.getFrameinsize())
                .setMargin(bean.getFrameoutsize())
                .setTemplate(true)
                .setMasterColor(bean.getForecolor())
                .setSlaveColor(bean.getBackcolor());

        emitter.onNext(config);
        emitter.onComplete();
    }

    /**
     * Only R/R and R2/C are recognised; any other text, such as C/C, gives R_BORDER_R_POINT, the
     * same as R/R.
     */
    private QreyesFormat parseEyeFormat(String format) {
        switch (format) {
            case "R/R":
                return QreyesFormat.R_BORDER_R_POINT;
            case "R2/C":
                return QreyesFormat.R2_BORDER_C_POINT;
        }
        return QreyesFormat.R_BORDER_R_POINT;
    }
}
