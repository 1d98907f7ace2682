/*
 * Feeds a list widget with rows built from Content items, each showing a title and, when present,
 * a place. The count, item and id methods read straight from the held list, and the position
 * doubles as the id. getView styles each row with a font loaded from the app assets and swaps two
 * colours by row parity. updateList replaces the list and asks the widget to redraw.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models.Content;
import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.R;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Index2Adapter extends BaseAdapter {

   private  ArrayList<Content> listItems;
    private final AppCompatActivity activity;
    /**
     * Resolved once in the constructor rather than for each row.
     */
    int blue, red;

    public Index2Adapter(AppCompatActivity activity, ArrayList<Content> listItems) {
        this.activity = activity;

        this.listItems = listItems;
        blue = ContextCompat.getColor(activity, R.color.blue);
        red = ContextCompat.getColor(activity, R.color.red);
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
     LayoutInflater layoutInflater = activity.getLayoutInflater();

        // Returned as it is only if inflation throws; otherwise each call inflates a new row.
        View rowView=convertView;
        try {
            rowView = layoutInflater.inflate(R.layout.adapter_row_index, null);
            TextView tv_name=rowView.findViewById(R.id.tv_name);
            TextView tv_place=rowView.findViewById(R.id.tv_place);

            Content content=listItems.get(position);

            Typeface face = Typeface.createFromAsset(activity.getAssets(), "BGOT.TTF");
            tv_name.setTypeface(face);
            tv_name.setText(content.getTitle());
            tv_place.setTypeface(face);
            String place= content.getPlace();

            // A null or empty place hides the line with GONE, so the line takes no space in the
            // row.
            if(place!=null && !place.equalsIgnoreCase("")){
                tv_place.setText(place);
                tv_place.setVisibility(View.VISIBLE);
            }else
            {
                tv_place.setVisibility(View.GONE);
            }

            // Even positions get a blue title and a red place, and odd positions the reverse, so
            // row 0 is blue/red and row 1 is red/blue.
            if (position % 2 == 0) {
                tv_name.setTextColor(blue);
                tv_place.setTextColor(red);
            } else {
                tv_name.setTextColor(red);
                tv_place.setTextColor(blue);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rowView;
    }

    public void updateList(ArrayList<Content> listItems){
        this.listItems = listItems;
        notifyDataSetChanged();
    }
}
