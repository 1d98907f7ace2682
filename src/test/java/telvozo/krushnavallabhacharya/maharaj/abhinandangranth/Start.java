package telvozo.krushnavallabhacharya.maharaj.abhinandangranth;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, as the launcher would, and prints what the first
 * screen shows. Run with mvn test -Dtest=Start (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Uses the tests' own launch, so what it prints matches what they check.
        MainActivity activity = MainActivityTest.launch();
        System.out.println("Started " + activity.getComponentName().getClassName());
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        // Prints the URL the first page loaded from the assets.
        System.out.println("Page: " + shadowOf(MainActivityTest.page(activity).mWv_iframe).getLastLoadedUrl());
        ViewGroup bottom = MainActivity.mLl_bottom;
        for (int i = 0; i < bottom.getChildCount(); i++) {
            View control = bottom.getChildAt(i);
            // The cast assumes every bottom bar child is a TextView. A Button is one; any other
            // view throws.
            System.out.println("Bottom bar: " + ((TextView) control).getText());
        }
    }
}
