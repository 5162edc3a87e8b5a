/*
 * Shows one WheelThemeView per RecyclerView row, each coloured from an Integer array in the data
 * list, and reports taps to a single WheelListener. The row layout must contain a view with id
 * wheel, which the holder looks up once.
 */
package com.lornedex.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornedex.answer.R;
import com.lornedex.answer.view.widget.WheelThemeView;

import java.util.List;

public class WheelThemeAdapter extends RecyclerView.Adapter<WheelThemeAdapter.WheelThemeViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * One Integer[] of colours per wheel; the list size sets the item count.
     */
    private List<Integer[]> mDataList;
    private int mItemLayout;
    private WheelListener mWheelListener;

    public WheelThemeAdapter(Context context, int itemLayout, List<Integer[]> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemLayout = itemLayout;
        mDataList = dataList;
    }

    @Override
    public WheelThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WheelThemeViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(WheelThemeViewHolder holder, final int position) {
        holder.wheel.setmColors(mDataList.get(position));
        // position is captured at bind time, so the listener reports the index the row had when
        // last bound; setOnWheelListener must be called before any tap, as mWheelListener is used
        // unchecked.
        holder.wheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWheelListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class WheelThemeViewHolder extends RecyclerView.ViewHolder {
        private WheelThemeView wheel;

        public WheelThemeViewHolder(View itemView) {
            super(itemView);
            //绑定
            wheel = itemView.findViewById(R.id.wheel);
        }
    }

    public interface WheelListener {
        /**
         * 点击主题颜色轮子监听事件
         */
        void onItemClick(View view, int position);
    }

    public void setOnWheelListener(WheelListener listener) {
        this.mWheelListener = listener;
    }
}
