package a.a.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * The shared toast: one Toast whose text and duration are replaced in place.
 */
public class e {
    private final Toast toast;

    private e(Toast toast) {
        this.toast = toast;
    }

    public static e a(Context context, CharSequence text, int duration) {
        return new e(Toast.makeText(context, text, duration));
    }

    public void setText(CharSequence text) {
        toast.setText(text);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }
}
