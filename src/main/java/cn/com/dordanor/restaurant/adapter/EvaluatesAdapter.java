package cn.com.dordanor.restaurant.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.AddEvalteModel;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Each row holds one comment being written: a product picture, a 1–5 star rating, free text, an
 * anonymity checkbox and a grid of attached photos. The bound view fields belong to the adapter,
 * not the holder, so they point at whichever row convert ran for last.
 */
public class EvaluatesAdapter extends BaseQuickAdapter<AddEvalteModel.CommentsBean,BaseViewHolder>{

    private EvaluatesPicAdapter adapter;

    @BindView(R.id.pic)
    SimpleDraweeView pic;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.star_name)
    TextView starName;
    @BindView(R.id.evaluate)
    EditText evaluate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private int pos;

    public EvaluatesAdapter() {
        super(R.layout.item_evaluate_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddEvalteModel.CommentsBean item) {
        // Binding is repeated per row because the fields are shared; the listeners below use the
        // views captured here, since a later row will overwrite these fields.
        ButterKnife.bind(this,helper.getConvertView());
        final CheckBox checkbox = this.checkbox;
        final TextView starName = this.starName;

        pic.setImageURI(item.getPic());
        // A new picture adapter is built on every bind and holds this item, so photo removals in
        // the grid are written back into this item's pic list.
        adapter = new EvaluatesPicAdapter(item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);//创建并设置Adapter
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//单独设置加载动画
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getPhotoEntities());

        // Checked writes "0" and unchecked writes "1" to this row's anonymity.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkbox.isChecked()){
                    item.setAnonymity("0");
                }else {
                    item.setAnonymity("1");
                }
            }
        });

        // Points start at "5"; a rating chosen earlier is kept when the row is bound again.
        if (item.getPoints() == null) item.setPoints("5");
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                // Star counts map to points "1" to "5" with a matching label; any other count
                // leaves both the label and the points unchanged.
                if (countSelected == 1) {
                    starName.setText("非常差");
                    item.setPoints("1");
                }else  if (countSelected ==2){
                    starName.setText("差");
                    item.setPoints("2");
                }else  if (countSelected ==3){
                    starName.setText("一般");
                    item.setPoints("3");
                }else  if (countSelected ==4){
                    item.setPoints("4");
                    starName.setText("好");
                }else  if (countSelected ==5){
                    starName.setText("非常好");
                    item.setPoints("5");
                }
            }
        });
        // pos changes only when a photo's icon_head is tapped, and it becomes this item's index in
        // the list, or -1 if the item has been removed. The listener is kept in the grid's tag so a
        // rebind replaces it; the same goes for the text watcher below.
        recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag());
        recyclerView.setTag(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_head:
                        pos = getData().indexOf(item);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.addOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag());
        evaluate.removeTextChangedListener((TextWatcher) evaluate.getTag());
        evaluate.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke stores the full text as this row's comment.
                item.setComment(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        evaluate.addTextChangedListener((TextWatcher) evaluate.getTag());
    }

    /**
     * Returns the index last recorded from a photo tap. It starts at 0, so until a photo is tapped
     * picked pictures go to the first row.
     */
    public int getPosition(){
        return pos;
    };
}
