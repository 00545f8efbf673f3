/*
 * Exercises the app's dialogs against a Robolectric Activity made fresh for each test. It covers
 * the agreement text and its button forwarding, the number and text input dialogs, and the ad
 * dialog's delayed close and the daily limit it reads from default preferences.
 */
package com.zennemex.netty.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fjg.android.zxing.R;
import com.zennemex.netty.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    /**
     * Types into et_input and presses tv_ok, the path each input dialog uses to hand on its text.
     */
    private static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void agreementShowsHtmlAndHandsBothButtonsToCaller() {
        List<Integer> clicked = new ArrayList<>();
        AgreementDialog dialog = new AgreementDialog(activity, v -> clicked.add(v.getId()));
        dialog.show();
        String text = ((TextView) dialog.findViewById(R.id.tv_agreement)).getText().toString();
        assertTrue(text.contains("用户协议"));
        // No '<' in the text means the HTML was rendered rather than shown as markup.
        assertFalse(text.contains("<"));
        dialog.findViewById(R.id.tv_ok).performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Both buttons reach the caller's listener in click order and are identified by view id.
        assertEquals(List.of(R.id.tv_ok, R.id.tv_cancel), clicked);
    }

    @Test
    public void editDialogStartsWithNumberAndIgnoresEmptyInput() {
        EditDialog dialog = new EditDialog(activity, 42, results::add);
        dialog.show();
        assertEquals("42", ((EditText) dialog.findViewById(R.id.et_input)).getText().toString());
        // Empty input is not handed on, and the dialog stays open.
        type(dialog, "");
        assertTrue(dialog.isShowing());
        type(dialog, "7");
        assertEquals(List.of("7"), results);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogHandsTypedTextOnFromEmptyField() {
        InputDialog dialog = new InputDialog(activity, results::add);
        dialog.show();
        type(dialog, "");
        assertTrue(dialog.isShowing());
        type(dialog, " free text ");
        // The text is handed on untrimmed.
        assertEquals(List.of(" free text "), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backDialogShowsAdAndClosesOneSecondAfterClick() {
        AdDialog dialog = new AdDialog(activity, v -> { });
        dialog.show();
        // Idling runs the work posted to the main looper before the ad view is counted.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout ads = (FrameLayout) dialog.findViewById(R.id.fl_ad);
        assertEquals(1, ads.getChildCount());

        ads.getChildAt(0).performClick();
        // 900 ms after the click the dialog is still open; 200 ms later, 1100 ms in, it has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backDialogShowsNoAdAtSignInLimit() {
        // Today's date under signdao_curr together with signdao_count at 7 is the state in which
        // no ad is added.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("signdao_curr", DateUtil.formatDate(System.currentTimeMillis(), "yyyyMMdd"))
                .putInt("signdao_count", 7).commit();
        // The dialog is only constructed, never shown, before its ad frame is checked.
        AdDialog dialog = new AdDialog(activity, v -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) dialog.findViewById(R.id.fl_ad)).getChildCount());
    }
}
