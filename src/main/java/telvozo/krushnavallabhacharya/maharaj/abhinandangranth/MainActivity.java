package telvozo.krushnavallabhacharya.maharaj.abhinandangranth;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter.Index2Adapter;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter.IndexAdapter;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Fragments.PageFragment;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models.Content;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models.IndexItem;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Utills.AppPreferences;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Reads the book one page at a time in a pager, with an index of its sections and articles and a
 * bottom bar to open the index, change the text size and hide the bars.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Static so the pages can show the bars again; each onCreate replaces them with that
     * activity's views.
     */
    public static Toolbar mToolbar;
    public static LinearLayout mLl_bottom;
    /**
     * Text size in seek bar steps of 25 percent zoom, so 4 gives 100.
     */
    public static float size = 4;
    /**
     * Whether each page shows its text size seek bar.
     */
    public static boolean isFont;

    private ViewPager mViewPager;
    private ListView mLv_index;
    private final ArrayList<IndexItem> indexItems = new ArrayList<>();
    private final ArrayList<Content> pages = new ArrayList<>();
    private IndexAdapter indexAdapter;
    private Index2Adapter index2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppPreferences.init(this);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mLl_bottom = findViewById(R.id.ll_bottom);
        mViewPager = findViewById(R.id.view_pager);
        mLv_index = findViewById(R.id.lv_index);

        // Must run before the adapters are made, as both read the lists it fills.
        loadBook();
        indexAdapter = new IndexAdapter(this, indexItems);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The size is read when the page is made, so a page made earlier keeps its old
                // size until refreshViewPager rebuilds it.
                return PageFragment.newInstance(pages.get(position), size);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            // Every page is made anew on refresh, so it takes the current size and isFont.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });

        mLv_index.setOnItemClickListener(this);
        findViewById(R.id.btn_index).setOnClickListener(this);
        findViewById(R.id.btn_font).setOnClickListener(this);
        findViewById(R.id.btn_hide).setOnClickListener(this);
    }

    /**
     * Reads the sections from the book's resource arrays; each section array holds its articles
     * as title, place and page file in turn, and the pages follow the sections in order.
     */
    private void loadBook() {
        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.section_titles);
        TypedArray sections = resources.obtainTypedArray(R.array.sections);
        // The two arrays must match. Sections needs an entry for every title, or getResourceId
        // gives 0 and getStringArray throws.
        for (int i = 0; i < titles.length; i++) {
            String[] items = resources.getStringArray(sections.getResourceId(i, 0));
            ArrayList<Content> contents = new ArrayList<>();
            // Items are read in threes and a short tail is dropped, so 7 items give 2 articles.
            for (int j = 0; j + 2 < items.length; j += 3) {
                contents.add(new Content(items[j], items[j + 1], items[j + 2]));
            }
            // Pages follow book order, so an article's pager position is its place across all
            // sections. With two sections of two articles each, the second section's second
            // article is at 3.
            pages.addAll(contents);
            indexItems.add(new IndexItem(titles[i], contents));
        }
        // Recycled only after every id has been read.
        sections.recycle();
    }

    public void refreshViewPager() {
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_index:
                // Always goes back to the section list, even if articles were shown.
                mLv_index.setAdapter(indexAdapter);
                mLv_index.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_font:
                // The refresh rebuilds every page, so each one shows or hides its seek bar.
                isFont = !isFont;
                refreshViewPager();
                break;
            case R.id.btn_hide:
                // PageFragment's show image brings both back.
                mToolbar.setVisibility(View.GONE);
                mLl_bottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A section shows its articles in the same list; an article opens its page in the pager.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter in the list tells whether sections or articles are shown.
        if (mLv_index.getAdapter() == indexAdapter) {
            ArrayList<Content> contents = indexItems.get(position).getContents();
            // One article adapter is kept and given each chosen section's list.
            if (index2Adapter == null) {
                index2Adapter = new Index2Adapter(this, contents);
            } else {
                index2Adapter.updateList(contents);
            }
            mLv_index.setAdapter(index2Adapter);
        } else {
            // Content has no equals, so indexOf finds the very object. This works because the
            // pages and the sections hold the same objects.
            mViewPager.setCurrentItem(pages.indexOf(index2Adapter.getItem(position)), false);
            mLv_index.setVisibility(View.GONE);
        }
    }
}
