/*
 * Launches MainActivity under Robolectric through its launcher intent and checks what a reader
 * sees and does. It covers the pager starting on the first of four pages, each page loading its
 * bundled HTML file, the font control's seek bar resizing every page, the hide control with the
 * show image, and the two-level index of sections and articles. launch and page are shared helpers
 * that Start and WebViewsTest also call. MainActivity's size and isFont are static and outlive
 * each activity, so the text size test puts both back before it ends.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter.Index2Adapter;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter.IndexAdapter;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Fragments.PageFragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each page's URL is this prefix plus the page file named in the book's arrays, e.g. 1.html
     * for the first page.
     */
    private static final String PAGES = "file:///android_asset/html/chapters/all/mix/";

    /** Starts the activity that the manifest's launcher intent resolves to. */
    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) throws IndexOutOfBoundsException if the manifest declares no launcher activity;
        // the resolved class name is then set on the intent.
        ActivityInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(context, info.name);
        // setup() runs the lifecycle through resume, so the views exist and the pager has attached
        // its first page fragment.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The page that the pager shows now. */
    public static PageFragment page(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment the adapter already holds for that position.
        // Because the adapter reports POSITION_NONE, a refresh drops it and this call then yields
        // a newly made page.
        return (PageFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static String url(MainActivity activity) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        return shadowOf(page(activity).mWv_iframe).getLastLoadedUrl();
    }

    @Test
    public void startsOnTheFirstPageWithBothBars() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The bundled sample book has two sections of two articles each, so the pager holds four
        // pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertSame(MainActivity.mToolbar, activity.findViewById(R.id.toolbar));
        assertEquals("Abhinandan Granth", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, MainActivity.mLl_bottom.getVisibility());
    }

    @Test
    public void pageLoadsItsBundledFile() throws Exception {
        MainActivity activity = launch();
        assertEquals(PAGES + "1.html", url(activity));
        // open throws if the asset is absent, so this proves the loaded URL names a file that
        // ships.
        activity.getAssets().open("html/chapters/all/mix/1.html").close();
    }

    @Test
    public void textSizeControlShowsSeekBarAndResizesEveryPage() {
        MainActivity activity = launch();
        // The default size of 4 steps at 25 percent each gives a 100 percent text zoom.
        assertEquals(100, page(activity).mWv_iframe.getSettings().getTextZoom());
        SeekBar seekBar = page(activity).getView().findViewById(R.id.seek_bar);
        assertEquals(View.GONE, seekBar.getVisibility());

        activity.findViewById(R.id.btn_font).performClick();
        PageFragment page = page(activity);
        seekBar = page.getView().findViewById(R.id.seek_bar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // 6 steps × 25 gives 150 percent, applied at once to the page being dragged.
        seekBar.setProgress(6);
        assertEquals(150, page.mWv_iframe.getSettings().getTextZoom());
        // Releasing the bar stores the step in MainActivity.size and refreshes the pager, which
        // the next three checks observe.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        assertEquals(6f, MainActivity.size, 0f);
        assertNotSame(page, page(activity));
        assertEquals(150, page(activity).mWv_iframe.getSettings().getTextZoom());
        // The second click flips isFont back, so later tests start with the seek bar hidden.
        activity.findViewById(R.id.btn_font).performClick();
        assertEquals(View.GONE, page(activity).getView().findViewById(R.id.seek_bar).getVisibility());
        MainActivity.size = 4;
    }

    @Test
    public void hideControlHidesBarsAndShowImageBringsThemBack() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.GONE, MainActivity.mToolbar.getVisibility());
        assertEquals(View.GONE, MainActivity.mLl_bottom.getVisibility());
        page(activity).getView().findViewById(R.id.show).performClick();
        assertEquals(View.VISIBLE, MainActivity.mToolbar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.mLl_bottom.getVisibility());
    }

    private static TextView row(ListView list, int position, int id) {
        // Passing no recycled view makes the adapter bind a fresh row, so each call shows that
        // position's own text and colour.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void indexListsSectionsInBookFontWithAlternatingColours() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_index).performClick();
        ListView list = activity.findViewById(R.id.lv_index);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter() instanceof IndexAdapter);
        assertEquals(2, list.getCount());
        TextView first = row(list, 0, R.id.tv_name);
        assertEquals("Sample section one", first.getText().toString());
        assertEquals("BGOT.TTF", shadowOf(first.getTypeface()).getFontDescription().getFamilyName());
        // Even rows take blue and odd rows red.
        assertEquals(ContextCompat.getColor(activity, R.color.blue), first.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.red), row(list, 1, R.id.tv_name).getCurrentTextColor());
    }

    @Test
    public void sectionShowsItsArticlesAndAnotherSectionSwapsTheList() {
        MainActivity activity = launch();
        int blue = ContextCompat.getColor(activity, R.color.blue);
        int red = ContextCompat.getColor(activity, R.color.red);
        activity.findViewById(R.id.btn_index).performClick();
        ListView list = activity.findViewById(R.id.lv_index);
        // With the section adapter shown, a click swaps in an Index2Adapter holding that section's
        // articles.
        list.performItemClick(null, 0, 0);
        Index2Adapter articles = (Index2Adapter) list.getAdapter();
        assertEquals("Sample article one", row(list, 0, R.id.tv_name).getText().toString());
        TextView place = row(list, 0, R.id.tv_place);
        assertEquals("Sample place one", place.getText().toString());
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals(red, place.getCurrentTextColor());
        // The second article has an empty place, so its place line is hidden.
        assertEquals(View.GONE, row(list, 1, R.id.tv_place).getVisibility());
        assertEquals(red, row(list, 1, R.id.tv_name).getCurrentTextColor());
        assertEquals(blue, row(list, 0, R.id.tv_name).getCurrentTextColor());

        // Reopening the index puts the section adapter back. Choosing the second section then
        // reuses the same Index2Adapter with a new list rather than making a second one.
        activity.findViewById(R.id.btn_index).performClick();
        list.performItemClick(null, 1, 1);
        assertSame(articles, list.getAdapter());
        assertEquals("Sample article three", row(list, 0, R.id.tv_name).getText().toString());
    }

    @Test
    public void choosingAnArticleOpensItsPage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_index).performClick();
        ListView list = activity.findViewById(R.id.lv_index);
        list.performItemClick(null, 1, 1);
        // The first click opens the second section and the second picks its second article.
        // pages.indexOf finds it at 2 + 1 = 3, so the pager jumps to page 3 and the index closes.
        list.performItemClick(null, 1, 1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(PAGES + "4.html", url(activity));
    }
}
