/*
 * Binds a list of TestBean items into RecyclerView rows that show an image set by URL, a title and
 * a read count. onCreateViewHolder inflates the row layout passed at construction, and TestHolder
 * looks up its views once. onBindViewHolder fills them for each position and wires the test button
 * to open TestResultActivity with the bean sent as JSON. getImageBitmap is a separate blocking
 * bitmap downloader.
 */
package com.lornedex.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.bean.TestBean;
import com.lornedex.answer.view.activitys.TestResultActivity;
import com.lornedex.answer.view.widget.HttpImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestHolder> {
    private LayoutInflater mLayoutInflater;
    private List<TestBean> list;
    private int resourceId;
    private Context mContext;

    public TestAdapter(Context context, int resourceId, List<TestBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.resourceId = resourceId;
        mContext = context;
    }

    @Override
    public TestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new TestHolder(mLayoutInflater.inflate(resourceId,parent,false));
    }

    @Override
    public void onBindViewHolder(TestHolder holder, int position) {
        final TestBean testBean = list.get(position);
        Log.d("TestAdapter", testBean.getTestimg());
        holder.testImg.setImageURL(testBean.getTestimg());
        holder.testTitle.setText(testBean.getTitle());
        holder.testRead.setText(testBean.getTimes());
        // The listener captures the bean bound now and sends it through Gson as a JSON string
        // under the "content" extra, so the receiving activity has to parse that same TestBean
        // shape.
        holder.btnNowTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson  = new Gson();
                Intent intent = new Intent(mContext, TestResultActivity.class);
                intent.putExtra("content",gson.toJson(testBean));
                mContext.startActivity(intent);
            }
        });
        holder.testRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Opens an HTTP connection to the given URL and decodes the response body into a Bitmap; it
     * returns null on a malformed URL, on any I/O error, or on data BitmapFactory cannot decode.
     * The read blocks, so it has to run off the main thread.
     */
    public Bitmap getImageBitmap(String url_value) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(url_value);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TestHolder extends RecyclerView.ViewHolder {
        private LinearLayout testRow;
        private HttpImageView testImg;
        private TextView testTitle, testRead;
        private Button btnNowTest;

        public TestHolder(View itemView) {
            super(itemView);
            testRow = itemView.findViewById(R.id.test_row);
            testImg = itemView.findViewById(R.id.test_img);
            testTitle = itemView.findViewById(R.id.test_title);
            testRead = itemView.findViewById(R.id.test_read);
            btnNowTest = itemView.findViewById(R.id.btn_now_test);
        }
    }
}
