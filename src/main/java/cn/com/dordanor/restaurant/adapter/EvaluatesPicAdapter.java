/*
 * Shows the picture tiles of one comment row from EvaluatesAdapter and lets the user add, preview
 * or delete them. A tile of type "0" is the add tile: it holds a drawable resource and hides its
 * delete icon. A tile of type "2" holds a local file path and shows a delete icon. Tapping the add
 * tile sets the picker's limit from the tile count and starts the picker for a result in the
 * hosting Activity, while tapping a picture opens a preview. Deleting removes the same index from
 * this adapter's data and from the comment's pic list, so the two lists must stay in the same
 * order.
 */
package cn.com.dordanor.restaurant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.AddEvalteModel;
import cn.com.dordanor.restaurant.model.PhotoEntities;
import cn.com.dordanor.restaurant.ui.EvaluateActivity;
import cn.com.dordanor.restaurant.ui.ImageViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

public class EvaluatesPicAdapter extends BaseQuickAdapter<PhotoEntities,BaseViewHolder>{

    /**
     * The comment row that owns these tiles; its pic list is edited alongside getData() when a
     * tile is deleted.
     */
    private AddEvalteModel.CommentsBean commentsBean;
    @BindView(R.id.icon_head)
    SimpleDraweeView iconHead;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;

    public EvaluatesPicAdapter(AddEvalteModel.CommentsBean commentsBean) {
        super(R.layout.item_evaluate_info_pic, new ArrayList<>());
        this.commentsBean = commentsBean;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhotoEntities item) {
        ButterKnife.bind(this,helper.getConvertView());
        // Any other type changes neither view, so a recycled tile keeps the image and delete icon
        // of the item it showed before.
        switch (item.getType()) {
            case "0":
                // For type "0", getPhotoImg must hold an Integer drawable id, or this cast throws.
                iconHead.setImageResource((Integer)item.getPhotoImg());
                iconDelete.setVisibility(View.GONE);
                break;
            case "2":
                iconDelete.setVisibility(View.VISIBLE);
                // For type "2", getPhotoImg holds a file path string, which is loaded as a file
                // URI.
                iconHead.setImageURI (Uri.fromFile(new File((String)item.getPhotoImg())));
                break;

        }

        // Registering both ids lets a child-click listener on the grid, such as the one
        // EvaluatesAdapter adds, see taps on them; this is how EvaluatesAdapter learns which row's
        // grid was tapped.
        helper.addOnClickListener(R.id.icon_delete);
        helper.addOnClickListener(R.id.icon_head);

        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the position is no longer available once the data set has been invalidated, so a
                // second tap before the grid is laid out again removes nothing
                int position = helper.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The same index is removed from the adapter data and from commentsBean's pic
                // list; EvaluateActivity puts each picked picture first in both. The add tile cannot
                // be deleted because its delete icon is hidden.
                getData().remove(position);
                notifyDataSetChanged();
                commentsBean.getPics().remove(position);
            }
        });
        iconHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getType().equals("0")){
                    // The limit is six minus the tile count. One tile, the add tile alone, allows
                    // 5 picks; three tiles allow 3; six allow 0. Any other count leaves the limit
                    // set at the previous launch.
                    if (getData().size() == 1){
                        // imagePicker is a static field on EvaluateActivity, so this limit carries
                        // over to every later picker launch until it is changed.
                        EvaluateActivity.imagePicker.setSelectLimit(5);
                    }else if (getData().size() == 2){
                        EvaluateActivity.imagePicker.setSelectLimit(4);
                    }else if (getData().size() == 3){
                        EvaluateActivity.imagePicker.setSelectLimit(3);
                    }else if (getData().size() == 4){
                        EvaluateActivity.imagePicker.setSelectLimit(2);
                    }else if (getData().size() == 5){
                        EvaluateActivity.imagePicker.setSelectLimit(1);
                    }else if (getData().size() == 6){
                        EvaluateActivity.imagePicker.setSelectLimit(0);
                    }
                    // Request code 100 is delivered to the hosting Activity's onActivityResult, so
                    // mContext must be an Activity or the cast below throws.
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    ((Activity) mContext).startActivityForResult(intent, 100);
                }else {
                    // A picture tile opens a preview of its own file path, with type "2" passed
                    // along with it.
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("img_url", (String)item.getPhotoImg());
                    intent.putExtra("type", "2");
                    mContext.startActivity(intent);
                }


            }
        });
    }
}
