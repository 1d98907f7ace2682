/*
 * Feeds a list widget with one row per IndexItem, showing only its title. The count, item and id
 * methods read straight from the held list, and the position doubles as the id. getView inflates
 * the row layout, sets a font loaded from the app assets and makes the title blue or red by row
 * parity.
 */
package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Adapter;

import telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models.IndexItem;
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

public class IndexAdapter extends BaseAdapter {

   private  ArrayList<IndexItem> listItems;
    private final AppCompatActivity activity;
    int blue, red;

    public IndexAdapter(AppCompatActivity activity, ArrayList<IndexItem> listItems) {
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

        IndexItem indexItem=listItems.get(position);

            Typeface face = Typeface.createFromAsset(activity.getAssets(), "BGOT.TTF");
            tv_name.setTypeface(face);
            tv_name.setText(indexItem.getTitle());

            // Even positions are blue and odd ones red, so rows 0, 2 and 4 are blue and rows 1 and
            // 3 are red.
            if (position % 2 == 0) {
                tv_name.setTextColor(blue);
            } else {
                tv_name.setTextColor(red);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rowView;
    }

}
