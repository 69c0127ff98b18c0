/*
 * Shows search results as rows of picture, name and price, sizing each picture from the screen
 * width before loading it. convert binds the shared fields to the current row, resizes the photo
 * and then fills the texts.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.SearchGoodModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class SearchAdapter extends BaseQuickAdapter<SearchGoodModel, BaseViewHolder> {

    @BindView(R.id.photo)
    SimpleDraweeView photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.price)
    TextView price;

    public SearchAdapter() {
        super(R.layout.item_search_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchGoodModel item) {
        ButterKnife.bind(this, baseViewHolder.getConvertView());
        // 120 pixels are taken off the full width before halving. On a 1080-pixel-wide screen the
        // picture becomes (1080 − 120) / 2 = 480 pixels square.
        int screenWdith = mContext.getResources().getDisplayMetrics().widthPixels - 120;
        // The cast requires the photo's parent in item_search_goods to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photo.getLayoutParams();

        // square picture, half of the remaining width
        params.width = params.height = screenWdith / 2;
        photo.setLayoutParams(params);

        photo.setImageURI(item.getPic());
        name.setText(item.getGname());
        // The price is shown as the model's text, with nothing added.
        price.setText(item.getPrice());
    }
}
