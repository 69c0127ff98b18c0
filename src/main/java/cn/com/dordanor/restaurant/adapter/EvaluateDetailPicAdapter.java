/*
 * Shows review pictures as square cells loaded through Universal Image Loader. Each side is a
 * third of the screen width less 300 px. The type parameter lets callers pass any subtype of
 * picBean.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.EvaluateDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class EvaluateDetailPicAdapter<T extends EvaluateDetailModel.picBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    @BindView(R.id.pic)
    ImageView pic;

    public EvaluateDetailPicAdapter() {
        super(R.layout.item_evaluate_detail_pic, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ButterKnife.bind(this, helper.itemView);
        // Example: on a screen 1080 px wide the width is 780, so each picture becomes a 260 by 260
        // px square. The cast below requires the picture's parent to be a LinearLayout.
        int width = mContext.getResources().getDisplayMetrics().widthPixels - 300;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) pic.getLayoutParams();
        linearParams.width = width / 3;
        linearParams.height = linearParams.width;
        pic.setLayoutParams(linearParams);
        ImageLoader.getInstance().displayImage(item.getPic(), pic);
    }
}
