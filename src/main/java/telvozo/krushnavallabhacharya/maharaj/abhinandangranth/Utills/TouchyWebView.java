/*
 * A WebView that keeps touch gestures for itself. On each touch event it asks its ancestors, such
 * as a scrolling parent or a pager, not to intercept, then handles the event as usual.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
