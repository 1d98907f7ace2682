/*
 * Checks two WebView subclasses. The page's TouchyWebView asks the pager, on a touch down, not to
 * intercept the touch. ClickableWebView calls its click listener only on a short touch, while
 * still passing each event on to the base WebView. The pager's flag is read by reflection, and the
 * base WebView's provider is swapped for proxies so the events reaching it can be counted.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.MainActivity;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.MainActivityTest;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.R;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {

    /** ViewGroup's hidden flag set by requestDisallowInterceptTouchEvent(true). */
    private static final int FLAG_DISALLOW_INTERCEPT = 0x80000;

    private static MotionEvent touch(int action) {
        // Down and event times are both 0, so the two touch pairs below differ only in the real
        // time that passes between them.
        return MotionEvent.obtain(0, 0, action, 10, 10, 0);
    }

    @Test
    public void pageWebViewTellsThePagerNotToIntercept() {
        MainActivity activity = MainActivityTest.launch();
        WebView webView = MainActivityTest.page(activity).mWv_iframe;
        View pager = activity.findViewById(R.id.view_pager);
        assertTrue(webView instanceof TouchyWebView);
        int flags = ReflectionHelpers.getField(pager, "mGroupFlags");
        assertEquals(0, flags & FLAG_DISALLOW_INTERCEPT);

        // The disallow request travels up through the parents, so the flag turning up on the pager
        // shows the request reached it.
        webView.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        flags = ReflectionHelpers.getField(pager, "mGroupFlags");
        assertEquals(FLAG_DISALLOW_INTERCEPT, flags & FLAG_DISALLOW_INTERCEPT);
    }

    @Test
    public void onlyAShortTouchIsAClick() throws InterruptedException {
        ClickableWebView webView = new ClickableWebView(MainActivityTest.launch());
        int[] clicks = {0};
        webView.setOnClickListener(v -> clicks[0]++);
        List<MotionEvent> baseTouches = new ArrayList<>();
        // WebView hands onTouchEvent to its provider's view delegate. Every provider call here
        // returns a delegate that records each event it gets.
        Object delegate = Proxy.newProxyInstance(WebView.class.getClassLoader(),
                new Class<?>[] {WebViewProvider.ViewDelegate.class},
                (proxy, method, args) -> baseTouches.add((MotionEvent) args[0]));
        ReflectionHelpers.setField(webView, "mProvider", Proxy.newProxyInstance(
                WebView.class.getClassLoader(), new Class<?>[] {WebViewProvider.class},
                (proxy, method, args) -> delegate));

        webView.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        webView.onTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(1, clicks[0]);

        webView.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // A 250 ms hold is not a click, so the click limit lies between no pause and 250 ms.
        Thread.sleep(250);
        webView.onTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(1, clicks[0]);
        // The base WebView still gets every touch, to scroll and follow links.
        assertEquals(4, baseTouches.size());
    }
}
