/*
 * Writes a list of history records to a new .xls spreadsheet and emits the file's path once
 * through an Observable, then completes. The file goes under external storage when it is mounted,
 * otherwise under the download cache directory, and is named from the current time and the record
 * type. buildRows turns each record into one row whose cells follow the order of columnTitles. No
 * scheduler is applied, so the work runs on whichever thread subscribes.
 */
package com.zennemex.netty.qrcode;

import android.os.Environment;

import com.zennemex.netty.bean.HistoryBean;
import com.zennemex.netty.util.DateUtil;
import com.zennemex.netty.util.ExcelUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryExporter {
    /**
     * Header row of the sheet; buildRows adds cells in this same order (time, content, file path,
     * count), so the two must change together.
     */
    private static String[] columnTitles = new String[]{
            "时间", "内容", "文件路径", "次数"
    };

    public Observable<String> exportHistory(final int type, final List<HistoryBean> history) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                String timestamp = DateUtil.format(System.currentTimeMillis(), "yyyyMMddHHmmss");
                // Relative path of the form qrcode/files/<yyyyMMddHHmmss>_<label>.xls; type 0
                // picks the scan label and any other value the make label, and the storage root is
                // prefixed below.
                String excelPath = "qrcode/files/" + timestamp + "_" + (type == 0 ? "扫码" : "制码") + ".xls";
                if (sdCardExist) {       //如果SD卡存在，则获取跟目录
                    excelPath = Environment.getExternalStorageDirectory().toString() + File.separator + excelPath;
                } else {
                    excelPath = Environment.getDownloadCacheDirectory().toString() + File.separator + excelPath;
                }
                try {
                    File jxlFile = new File(excelPath);
                    // Missing parent folders are made first, because createNewFile fails when the
                    // parent directory does not exist.
                    if (!jxlFile.exists()) {
                        File fileDir = new File(jxlFile.getParent());
                        fileDir.mkdirs();
                        jxlFile.createNewFile();
                    }

                    // Any exception from the file setup, the sheet writing or buildRows is passed
                    // to onError instead of escaping subscribe.
                    ExcelUtil.initExcel(jxlFile.getAbsolutePath(), columnTitles, type == 0 ? "扫码记录" : "制码记录");
                    ExcelUtil.writeRows(buildRows(history), jxlFile.getAbsolutePath());
                    emitter.onNext(excelPath);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    private List<ArrayList<String>> buildRows(List<HistoryBean> records) {
        List<ArrayList<String>> rows = new ArrayList<>();
        for (HistoryBean bean : records) {
            ArrayList<String> row = new ArrayList<>();
            // The timestamp is held as epoch milliseconds in a string; text that is not a number
            // throws NumberFormatException, which the caller's catch sends to onError.
            row.add(DateUtil.format(Long.parseLong(bean.getTimestamp()), "yyyy-MM-dd HH:mm:ss"));
            row.add(bean.getContent());
            // A record with no file path gets an empty cell.
            row.add(bean.getPath() == null ? "" : bean.getPath());
            row.add("" + bean.getCount());
            rows.add(row);
        }
        return rows;
    }
}
