/*
 * Checks that HistoryExporter writes history to an .xls file under external storage. Type 0 or 1
 * picks the file suffix and sheet name, and the sheet holds a title row, formatted times and
 * counts. A non-numeric timestamp must fail the export, and ImageListLoader must list the saved
 * images.
 */
package com.zennemex.netty.qrcode;

import static com.zennemex.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.zennemex.netty.bean.HistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class HistoryExporterTest {
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void mount() {
        // Marks external storage as mounted before each test so the export may write there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static HistoryBean record(String timestamp, String content, String path, int count) {
        HistoryBean bean = new HistoryBean();
        bean.setTimestamp(timestamp);
        bean.setContent(content);
        bean.setPath(path);
        bean.setCount(count);
        return bean;
    }

    @Test
    public void exportsScanHistoryToXls() throws Exception {
        // The parsed time and the expected text use the same pattern in the default zone, so the
        // check holds in any time zone.
        long time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 06:07:08").getTime();
        List<HistoryBean> history = Arrays.asList(record("" + time, "hello", null, 2), record("" + time, "world", "/p.png", 1));
        String path = new HistoryExporter().exportHistory(0, history).blockingFirst();
        // The path is passed as the message so that a failure shows it.
        assertTrue(path, path.startsWith(root + "/qrcode/files/") && path.endsWith("_扫码.xls"));

        Sheet sheet = Workbook.getWorkbook(new File(path)).getSheet(0);
        assertEquals("扫码记录", sheet.getName());
        assertEquals(3, sheet.getRows());
        String[][] expected = {{"时间", "内容", "文件路径", "次数"},
                {"2024-03-05 06:07:08", "hello", "", "2"}, {"2024-03-05 06:07:08", "world", "/p.png", "1"}};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                assertEquals(expected[row][col], sheet.getCell(col, row).getContents());
            }
        }
    }

    @Test
    public void makeHistoryAndBadTimestamp() throws Exception {
        List<HistoryBean> history = Arrays.asList(record("1700000000000", "made", "/m.png", 1));
        String path = new HistoryExporter().exportHistory(1, history).blockingFirst();
        assertTrue(path.endsWith("_制码.xls"));
        assertEquals("制码记录", Workbook.getWorkbook(new File(path)).getSheet(0).getName());

        List<HistoryBean> bad = Arrays.asList(record("yesterday", "made", null, 1));
        // "yesterday" cannot be read as milliseconds, so the export errors with
        // NumberFormatException.
        new HistoryExporter().exportHistory(1, bad).test().assertError(NumberFormatException.class);
    }

    @Test
    public void listsSavedImages() throws Exception {
        // Images are read from Qrcode/images under external storage.
        File images = new File(root, "Qrcode/images");
        images.mkdirs();
        new File(images, "a.png").createNewFile();
        new File(images, "b.png").createNewFile();
        // Compared as sets, since the order in which files are listed is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(images + "/a.png", images + "/b.png")),
                new HashSet<>(await(new ImageListLoader().loadImages())));
    }
}
