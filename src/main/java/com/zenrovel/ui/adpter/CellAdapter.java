/*
 * Feeds a list with Cell entries, one row per entry showing its cellName plus a check icon visible
 * only on the single selected row. setData swaps in the caller's list as the backing list, while
 * addData appends to the current one, and both redraw. setCheck stores one selected position and
 * redraws, and getCheck reads it back. Rows reuse their inflated views through a holder kept in
 * the view tag.
 */
package com.zenrovel.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.net.data.Cell;

import java.util.ArrayList;

public class CellAdapter extends BaseAdapter {

    private ArrayList<Cell> datas = new ArrayList<Cell>();
    private LayoutInflater mLayoutInflater;

    /**
     * Index of the checked row. -1 matches no position, so no row shows the check until setCheck
     * is called.
     */
    private int mPosition = -1;

    public CellAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<Cell> allDatas) {
        datas = allDatas;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<Cell> allDatas) {
        datas.addAll(allDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Cell getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            if (view == null) {
                HoldChild h = new HoldChild();
                view = mLayoutInflater.inflate(R.layout.list_item_cell, null);
                h.name = (TextView) view.findViewById(R.id.name);
                h.check = (ImageView) view.findViewById(R.id.check);
                view.setTag(h);
            }
            // Recycled views already carry their holder, so the findViewById lookups above run
            // once per inflated view.
            HoldChild h = (HoldChild) view.getTag();

            Cell n = getItem(i);
            h.name.setText(n.cellName);
            if (mPosition == i) {
                h.check.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
                // whether checked or not.
                h.check.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private class HoldChild {
        TextView name;
        ImageView check;

    }

    public void setCheck(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public int getCheck() {
        return mPosition;
    }
}
