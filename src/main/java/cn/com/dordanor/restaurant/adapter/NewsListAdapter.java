/*
 * Shows a news list with two row layouts chosen by each item's type: type 1 uses item_news1 and
 * type 2 uses item_news. On each bind, convert builds a fresh holder over the row view and sets
 * the content and picture through it. The title is set through the view holder by id.
 */
package cn.com.dordanor.restaurant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.NewsListModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListModel, BaseViewHolder> {

    public NewsListAdapter() {
        super(new ArrayList<>());
        // These type numbers must match what NewsListModel reports for each item and the cases in
        // convert.
        addItemType(1, R.layout.item_news1);
        addItemType(2, R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsListModel item) {

        // A type other than 1 or 2 leaves the row unfilled, since neither case runs.
        switch (helper.getItemViewType()) {
            case 1:
                // Creating the holder looks up the row's views again on every bind, and nothing
                // keeps the holder past this call.
                News1Holder view1 = new News1Holder(helper.itemView);
                view1.content1.setText(item.getContent());
                helper.setText(R.id.title1, item.getTitle());
                view1.pic1.setImageURI(item.getPic());
                break;
            case 2:
                News2Holder view2 = new News2Holder(helper.itemView);
                view2.content.setText(item.getContent());
                helper.setText(R.id.title, item.getTitle());
                view2.pic.setImageURI(item.getPic());
                break;
        }

    }

    /**
     * Holds the views of a type-1 row, filled by ButterKnife in its constructor.
     */
    static class News1Holder {

        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.content1)
        TextView content1;
        @BindView(R.id.pic1)
        SimpleDraweeView pic1;
        @BindView(R.id.layout_top)
        LinearLayout layoutTop;

        News1Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a type-2 row, filled by ButterKnife in its constructor.
     */
    static class News2Holder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.pic)
        SimpleDraweeView pic;
        @BindView(R.id.layout_other)
        RelativeLayout layoutOther;

        News2Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
