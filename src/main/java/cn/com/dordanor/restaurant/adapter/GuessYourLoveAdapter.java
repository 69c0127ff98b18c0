package cn.com.dordanor.restaurant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.GuessLoveModel;

/**
 * A grid cell of a suggested goods: picture, name and price.
 */
public class GuessYourLoveAdapter extends BaseQuickAdapter<GuessLoveModel, BaseViewHolder> {

    public GuessYourLoveAdapter() {
        super(R.layout.item_guess_love, new ArrayList<GuessLoveModel>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLoveModel item) {
        ((SimpleDraweeView) helper.getConvertView().findViewById(R.id.pic)).setImageURI(item.getPic());
        helper.setText(R.id.name, item.getGname());
        helper.setText(R.id.price, String.format("￥%s", item.getPrice()));
    }
}
