/*
 * Feeds a list widget with AwardsBean rows, showing each bean's title in one TextView per row,
 * using the row layout given at construction and a ViewHolder stored as the view's tag.
 */
package com.lornedex.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lornedex.answer.R;
import com.lornedex.answer.bean.AwardsBean;

import java.util.List;

public class AwardsAdapter extends ArrayAdapter<AwardsBean> {
    private int resourceId;
    private List<AwardsBean> list;

    public AwardsAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        resourceId = resource;
    }

    public AwardsAdapter(@NonNull Context context, int resource, @NonNull List<AwardsBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
        list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardsBean awardsBean = getItem(position);
        View view;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder tag, so the findViewById lookup happens
        // once per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId,parent,false);
            holder = new ViewHolder();
            holder.tTitle = view.findViewById(R.id.t_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Every bind overwrites the title, so text from a recycled row never remains.
        holder.tTitle.setText(awardsBean.getTitle());
        return view;
    }

    class ViewHolder {
        TextView tTitle;
    }
}
