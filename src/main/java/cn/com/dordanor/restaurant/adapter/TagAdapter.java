/*
 * Feeds GoodStandardModel items to a tag flow layout. Each item becomes a tag_item view showing
 * its tname. The list changes only through onlyAddAll and clearAndAddAll, which notify the layout.
 * isSelectedPosition tells the layout which positions count as selected.
 */
package cn.com.dordanor.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GoodStandardModel;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

//      我是 规格定制中 使用的标签

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final List<GoodStandardModel> mDataList;
    private final Context mContext;

    public TagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new tag view on every call, inflated without a parent, and fills its tv_tag text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //将每个条目转换为View，该View即为flowLayout中的一个子View
        View v = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        ((TextView) (v.findViewById(R.id.tv_tag))).setText(mDataList.get(position).getTname());
        return v;
    }

    /**
     * 新增所有数据
     */
    public void onlyAddAll(List<GoodStandardModel> list) {
        // A null list throws from addAll before any notify happens.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空后再新增数据
     */
    public void clearAndAddAll(List<GoodStandardModel> list) {
        mDataList.clear();
        // Clearing first and then reusing onlyAddAll means one notify covers both steps.
        onlyAddAll(list);
    }

    /**
     * Even positions report selected: position 4 gives 4 % 2 = 0, which is true, and position 3
     * gives 1, which is false.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }
}
