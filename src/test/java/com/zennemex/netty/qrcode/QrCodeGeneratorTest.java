/*
 * Checks that QrCodeGenerator keeps the last content across calls: it makes a plain 200x200 black
 * and white code, then the same content with a logo in the centre, then at a set size, and each
 * decodes back. Saving that content with a path adds one history row.
 */
package com.zennemex.netty.qrcode;

import static com.zennemex.TestUtil.await;
import static com.zennemex.TestUtil.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zennemex.netty.db.DbManager;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {
    private final QrCodeGenerator generator = new QrCodeGenerator();

    @Test
    public void makesPlainCodeThenWithLogoThenSized() throws Exception {
        Bitmap plain = await(generator.generate(false, "make 1"));
        assertEquals(200, plain.getWidth());
        assertEquals(200, plain.getHeight());
        assertEquals("make 1", decode(plain));
        int[] pixels = new int[200 * 200];
        plain.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        Set<Integer> colors = new HashSet<>();
        for (int pixel : pixels) {
            colors.add(pixel);
        }
        // Only pure black and pure white may appear; any other colour fails the test.
        assertEquals(new HashSet<>(Arrays.asList(Color.BLACK, Color.WHITE)), colors);

        int[] red = new int[20 * 20];
        Arrays.fill(red, Color.RED);
        generator.setLogo(Bitmap.createBitmap(red, 20, 20, Bitmap.Config.ARGB_8888));
        Bitmap withLogo = await(generator.generateWithLogo());
        assertEquals("make 1", decode(withLogo));
        // (100,100) is the centre of the 200x200 code, where the 20x20 red logo must sit.
        assertEquals(Color.RED, withLogo.getPixel(100, 100));

        generator.setSize(300);
        Bitmap sized = await(generator.generateSized());
        assertEquals(300, sized.getWidth());
        assertEquals(300, sized.getHeight());
        assertEquals("make 1", decode(sized));
    }

    @Test
    public void savesContentToHistory() throws Exception {
        await(generator.generate(false, "make 1"));
        // saveContent returns an ObservableSource, so it is wrapped in order to block for the path
        // it emits.
        assertEquals("a path", Observable.wrap(generator.saveContent("a path")).blockingFirst());
        try (Cursor cursor = DbManager.getInstance().getReadableDatabase()
                .rawQuery("SELECT content, path, timestamp FROM history", null)) {
            // Exactly one row, holding the content of the last generate, the given path and a
            // millisecond timestamp no later than now.
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("make 1", cursor.getString(0));
            assertEquals("a path", cursor.getString(1));
            assertTrue(Long.parseLong(cursor.getString(2)) <= System.currentTimeMillis());
        }
    }
}
