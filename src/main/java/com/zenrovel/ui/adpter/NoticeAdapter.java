/*
 * Feeds a list with Notice entries, each row showing the title, a time string built by
 * Utils.stringTime from one shared Calendar, and a left icon chosen by the read flag. setData,
 * addData and clear change the backing list and redraw. setRead flips one notice to read by ID, so
 * its icon updates on that redraw. Row views are reused through a holder stored in the view tag.
 */
package com.zenrovel.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.utils.Utils;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.net.data.Notice;

import java.util.ArrayList;
import java.util.Calendar;

public class NoticeAdapter extends BaseAdapter {

    private ArrayList<Notice> datas = new ArrayList<Notice>();
    private LayoutInflater mLayoutInflater;
    /**
     * Created once in the constructor and passed to every stringTime call instead of building a
     * Calendar per row.
     */
    private Calendar mCalendar;

    public NoticeAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mCalendar = Calendar.getInstance();
    }

    public void setData(ArrayList<Notice> allDatas) {
        datas = allDatas;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<Notice> allDatas) {
        datas.addAll(allDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public Notice getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setRead(String id) {
        for (Notice n : datas) {
            if (n.noticeID.equals(id)) {
                n.isRead = 1;
                notifyDataSetChanged();
                // Stops at the first match, so with duplicate IDs only the earliest notice is
                // marked. When nothing matches, no redraw happens.
                return;
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            if (view == null) {
                HoldChild h = new HoldChild();
                view = mLayoutInflater.inflate(R.layout.list_item_notice, null);
                h.name = (TextView) view.findViewById(R.id.name);
                h.time = (TextView) view.findViewById(R.id.time);
                view.setTag(h);
            }
            HoldChild h = (HoldChild) view.getTag();

            Notice n = getItem(i);
            h.name.setText(n.title);
            h.time.setText(Utils.stringTime(mCalendar, n.time));
            // Only 0 counts as unread. Any other value, such as the 1 set by setRead, shows the
            // read icon.
            if (n.isRead == 0) {
                h.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_notice_no_read, 0, 0, 0);
            } else {
                h.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_notice_read, 0, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private class HoldChild {
        TextView name;
        TextView time;
    }
}
