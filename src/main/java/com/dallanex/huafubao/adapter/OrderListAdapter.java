/*
 * Binds a list of OrderRecord entries to ListView rows, showing each order's title, time, amount
 * and a colored success or failure status. The backing list is shared with the caller and changed
 * in place by prependItems and appendItems, which each call notifyDataSetChanged so the list
 * redraws. getView inflates a row, caches its four TextViews in a ViewHolder stored as the view's
 * tag, and reuses that holder when the row is recycled.
 */
package com.dallanex.huafubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.koogame.run.R;
import com.dallanex.huafubao.model.OrderRecord;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts every element to OrderRecord, so it must hold only OrderRecord
     * objects.
     */
    private List items;
    private ListView listView;
    private LayoutInflater inflater;

    public OrderListAdapter(Context c, List ii, ListView l) {
        this.context = c;
        this.listView = l;
        this.items = ii;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public final void prependItems(List ii) {
        // Inserts the new items at index 0 in their given order, so existing [C] plus [A, B]
        // becomes [A, B, C].
        this.items.addAll(0, ii);
        this.notifyDataSetChanged();
    }

    public final void appendItems(List ii) {
        this.items.addAll(ii);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int p) {
        return this.items.get(p);
    }

    @Override
    public final long getItemId(int p) {
        // The id is the position, so the id of each existing row shifts when items are prepended.
        return p;
    }

    @Override
    public final View getView(int p, View c, ViewGroup parent) {
        this.items.get(p);
        ViewHolder viewholder;
        // Reuse the recycled row only if it is one of our inflated rows
        if ((c == null) || c.getId() != R.id.order_item) {
            viewholder = new ViewHolder(this);
            c = this.inflater.inflate(R.layout.order_list_item, null);
            viewholder.titleView = c.findViewById(R.id.order_title);
            viewholder.amountView = c.findViewById(R.id.order_amount);
            viewholder.detailView = c.findViewById(R.id.order_detail);
            viewholder.statusView = c.findViewById(R.id.order_status);
        } else {
            viewholder = (ViewHolder) c.getTag();
        }
        viewholder.titleView.setText(((OrderRecord) this.items.get(p)).title);
        viewholder.detailView.setText(((OrderRecord) this.items.get(p)).time);
        // Appends the yuan sign to the amount, so 6 is shown as "6元".
        viewholder.amountView.setText(new StringBuilder(String.valueOf(((OrderRecord) this.items.get(p)).amount)).append("元").toString());
        // Each branch sets both the text and the color, which overwrites whatever a recycled row
        // showed before.
        if (((OrderRecord) this.items.get(p)).success) {
            viewholder.statusView.setTextColor(this.context.getResources().getColor(R.color.order_bought));
            viewholder.statusView.setText("购买成功");
        } else {
            viewholder.statusView.setTextColor(this.context.getResources().getColor(R.color.order_failed));
            viewholder.statusView.setText("购买失败");
        }
        // The tag is set on both paths so that a later recycle of this view finds its holder.
        c.setTag(viewholder);
        return c;
    }

    static final class ViewHolder {
        TextView titleView;
        TextView amountView;
        TextView detailView;
        TextView statusView;

        ViewHolder(OrderListAdapter adapter) {
        }
    }
}
