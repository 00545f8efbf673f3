/*
 * Checks that templates load page by page and that a template turns into a code settings object,
 * against a TemplateServer started afresh for each test. Each test starts the server on a free
 * port and puts its address in the system property qrcode.template.url. The loader's asynchronous
 * results are read with the TestUtil await helpers. One test stops the server midway, so that the
 * second createConfig must do without downloads and rely on the images already saved under the
 * app's files directory.
 */
package com.zennemex.netty.qrcode;

import static com.zennemex.TestUtil.await;
import static com.zennemex.TestUtil.awaitError;
import static com.zennemex.TestUtil.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.QrcodeConfig;
import com.zennemex.netty.bean.QrTemplateBean;
import com.zennemex.netty.util.QrConfigHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    private final QrTemplateLoader loader = new QrTemplateLoader();
    private TemplateServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and getUrl then reports the port actually
        // bound.
        server = new TemplateServer(0, new File("stubs/templateserver"));
        System.setProperty("qrcode.template.url", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a stopped server's address out of any later test.
        System.clearProperty("qrcode.template.url");
    }

    @Test
    public void loadsPagesOfAnIndustry() throws Exception {
        // Industry "1" with page size 2 gives ids 1 and 2 on page 1 and only id 3 on page 2, so
        // that industry holds three templates; id 4 belongs to industry "2".
        List<QrTemplateBean> first = await(loader.loadTemplates("1", 2, 1)).getData();
        assertEquals(2, first.size());
        assertEquals(1, first.get(0).get_id());
        assertEquals(2, first.get(1).get_id());
        List<QrTemplateBean> second = await(loader.loadTemplates("1", 2, 2)).getData();
        assertEquals(1, second.size());
        assertEquals(3, second.get(0).get_id());
        assertEquals(4, await(loader.loadTemplates("2", 2, 1)).getData().get(0).get_id());
    }

    @Test
    public void makesTemplateCodeWithCachedImages() throws Exception {
        QrTemplateBean bean = await(loader.loadTemplates("1", 1, 1)).getData().get(0);
        QrcodeConfig config = await(loader.createConfig(bean));
        assertEquals(200, config.getWidth());
        assertEquals(200, config.getHeight());
        assertEquals("#102040", config.getMasterColor());
        assertEquals("#FFFFFF", config.getSlaveColor());
        assertEquals("#C02020", config.getCodeEyesConfig().getLeftEye().border);
        assertEquals("#102040", config.getCodeEyesConfig().getRightEye().point);
        assertNotNull(config.getBackImg());
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tt");
        assertTrue(new File(cache, "back_blue.png").isFile());
        assertTrue(new File(cache, "pixel_orange.png").isFile());

        // With the server stopped, the back image asserted below can only come from the files
        // saved in tt during the first call.
        server.stop();
        config = await(loader.createConfig(bean));
        assertNotNull(config.getBackImg());

        // generate is given only the content, so the template's settings are put in QrConfigHolder
        // first; decoding the bitmap back to "tpl 1" shows the styled code still scans.
        QrConfigHolder.setConfig(config);
        Bitmap code = await(new QrCodeGenerator().generate(true, "tpl 1"));
        assertEquals("tpl 1", decode(code));
    }

    @Test
    public void loadFailsWithServerStopped() throws Exception {
        server.stop();
        // With nothing listening, the load has to end in an error rather than in an empty page.
        assertNotNull(awaitError(loader.loadTemplates("1", 2, 1)));
    }
}
