/*
 * A WebView that also fires its click listener on short taps, timing each touch from finger down
 * to finger up.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.Calendar;

public class ClickableWebView extends WebView {

    /**
     * Milliseconds: a press of 150 ms counts as a click, and one of 200 ms or more does not.
     */
    private static final int MAX_CLICK_DURATION = 200;
    private long startClickTime;

    public ClickableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClickableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableWebView(final Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                // After a click or not, the case falls through to default, and every event still
                // goes on to the WebView's own handling below.
                if(clickDuration < MAX_CLICK_DURATION) {
                    super.performClick();
                }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
