/*
 * Robolectric tests for OrderListAdapter, which is handed the very list the tests keep. One test
 * checks that prepend and append change that list and the ListView count. The other lays rows out
 * and checks their text, status color and view reuse.
 */
package com.dallanex.huafubao.adapter;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallanex.huafubao.model.OrderRecord;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderListAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ListView listView = new ListView(context);
    private final OrderRecord bought = new OrderRecord() {{ title = "话费"; time = "12-01"; amount = 5; success = true; }};
    /**
     * success stays false, so this order is shown as a failed purchase.
     */
    private final OrderRecord failed = new OrderRecord() {{ title = "流量"; time = "12-02"; amount = 30; }};
    private final ArrayList orders = new ArrayList(Arrays.asList(bought, failed));
    private final OrderListAdapter adapter = new OrderListAdapter(context, orders, listView);

    @Test
    public void prependAndAppendChangeTheCallersListAndTellTheListView() {
        listView.setAdapter(adapter);
        // Two items go in front of the two originals, giving 4.
        adapter.prependItems(Arrays.asList(failed, bought));
        assertEquals(4, listView.getCount());
        adapter.appendItems(Arrays.asList(failed));
        assertEquals(5, listView.getCount());
        // Expected order: the prepended pair, then the two originals, then the appended failed
        // order.
        assertEquals(Arrays.asList(failed, bought, bought, failed, failed), orders);
    }

    /**
     * Reads the row's ViewHolder from its tag and joins the four texts with single spaces before
     * comparing.
     */
    private void assertRow(View row, String shown, int color) {
        OrderListAdapter.ViewHolder holder = (OrderListAdapter.ViewHolder) row.getTag();
        assertEquals(shown, holder.titleView.getText() + " " + holder.detailView.getText() + " "
                + holder.amountView.getText() + " " + holder.statusView.getText());
        assertEquals(color, holder.statusView.getCurrentTextColor());
    }

    @Test
    public void rowsShowEachOrderAndOnlyOurRowsAreReused() {
        listView.setAdapter(adapter);
        // Laying out makes the ListView create its child rows, so getChildAt(0) is not null.
        listView.layout(0, 0, 480, 800);
        View row = listView.getChildAt(0);
        assertRow(row, "话费 12-01 5元 购买成功", 0xff669900); // holo_green_dark
        // Passing the row back as convertView returns that same instance, rebound to position 1.
        assertSame(row, adapter.getView(1, row, listView));
        assertRow(row, "流量 12-02 30元 购买失败", 0xffcc0000); // holo_red_dark
        // A view the adapter did not create is not reused; a new row of the adapter's own class
        // comes back.
        assertEquals(row.getClass(), adapter.getView(0, new TextView(context), listView).getClass());
    }
}
