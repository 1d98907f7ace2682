/*
 * Shows one Content chapter, an HTML file from the app assets, in a WebView, with a seek bar that
 * sets the text zoom. newInstance packs the Content into the fragment arguments. onCreateView
 * reads it back and takes the current size and seek-bar visibility from the host, which it casts
 * to MainActivity. Dragging the bar changes this page's zoom at once. Releasing it stores the
 * value on the activity and asks the activity to refresh its pager, so other pages pick up the
 * same size. Tapping the show image brings back the toolbar and the bottom bar.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Fragments;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.MainActivity;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models.Content;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.R;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

public class PageFragment extends Fragment implements View.OnClickListener {

    private SeekBar mSeekBar;
    public WebView mWv_iframe;
    private ImageView mIvShow;
    Content content;

    MainActivity activity;

    public static PageFragment newInstance(Content content, float size) {
        PageFragment pageFragment = new PageFragment();
        Bundle args = new Bundle();
        args.putSerializable("contentthis", content);
        args.putFloat("size", size);

        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = null;

        // Any failure is caught and printed, and the view, possibly only partly set up, is still
        // returned. Failures include missing arguments, which leave content null, and a host that
        // is not MainActivity.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                content =(Content) bundle.getSerializable("contentthis");


            }

            rootView = inflater.inflate(
                    R.layout.fragment_page, container, false);


            mSeekBar=rootView.findViewById(R.id.seek_bar);
            mIvShow=rootView.findViewById(R.id.show);
            mIvShow.setOnClickListener(this);

            activity=(MainActivity)getActivity();
             mWv_iframe=rootView.findViewById(R.id.wv_iframe);
            mSeekBar.setProgress((int) activity.size);
            if(activity.isFont)
                mSeekBar.setVisibility(View.VISIBLE);
            else
                mSeekBar.setVisibility(View.GONE);

            // Zoom is the size times 25 percent, so size 4 gives 100 and size 6 gives 150.
            int size=(int) (activity.size*25);

            mWv_iframe.getSettings().setTextZoom(size);
            mWv_iframe.setWebChromeClient(new WebChromeClient());
            mWv_iframe.getSettings().setJavaScriptEnabled(true);

            mWv_iframe.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onPermissionRequest(final PermissionRequest request) {

                    // Every resource the page asks for is granted, on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            request.grant(request.getResources());
                        }
                    });
                }
            });

            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                    mWv_iframe.getSettings().setTextZoom(progress*25);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {


                    // Saved only when the drag ends, so refreshViewPager runs once per drag rather
                    // than at every step.
                    activity.size=seekBar.getProgress();

                    activity.refreshViewPager();
                }
            });

            mWv_iframe.getSettings().setJavaScriptEnabled(true);
            mWv_iframe.loadUrl("file:///android_asset/html/chapters/all/mix/" + content.getContent());
            mWv_iframe.setBackgroundColor(Color.TRANSPARENT);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        try {

            if (v == mIvShow) {
                // The toolbar is a static field on MainActivity, while the bottom bar comes from
                // the activity stored on this fragment.
                MainActivity.mToolbar.setVisibility(View.VISIBLE);
                    activity.mLl_bottom.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
