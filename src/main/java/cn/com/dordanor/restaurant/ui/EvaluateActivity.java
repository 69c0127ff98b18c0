/*
 * Collects two ratings and per-item comments with photos for one order, then submits them as JSON.
 * init reads the order id, sets up the shared image picker and wires the two rating bars into a
 * data object, then loads the order's comment rows from the server into the list adapter. Photos
 * chosen for a row come back through onActivityResult, which stores display entries and base64
 * copies on that row's comment. Submitting copies the adapter's rows and a request check into the
 * data object and posts the whole model as one JSON string.
 */
package cn.com.dordanor.restaurant.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.adapter.EvaluatesAdapter;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.imageloder.GlideImageLoader;
import cn.com.dordanor.restaurant.model.AddEvalteModel;
import cn.com.dordanor.restaurant.model.MAddEvluateModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.model.PhotoEntities;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;
import cn.com.dordanor.restaurant.utill.RecycleViewDivider;
import cn.com.dordanor.restaurant.view.CustomLoadMoreView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.ratingBar1)
    XLHRatingBar ratingBar1;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.shop_name)
    TextView shopName;
    private EvaluatesAdapter adapter;
    private AddEvalteModel.CommentsBean bean ;
    private List<AddEvalteModel> list = new ArrayList<>();
    /**
     * Rows shown by the adapter. initPort fills this list, and on submit it is read back through
     * the adapter as the order's items.
     */
    private List<AddEvalteModel.CommentsBean> mlist = new ArrayList<>();
    private String oid;
    /**
     * Default photo list that holds only the camera placeholder. Every loaded comment starts with
     * this same instance, and onActivityResult detects it by identity.
     */
    private List<PhotoEntities> photoEntities;
    private MAddEvluateModel mAddEvluateModel;
    private MAddEvluateModel.GorderBean model = new MAddEvluateModel.GorderBean();

    @Override
    protected void initToolbar() {
        title.setText("评价");
        title.setTextSize(18);
        addFriend.setVisibility(View.VISIBLE);
        addFriend.setText("提交");
        addFriend.setTextColor(getResources().getColor(R.color.yellow));
    }

    /**
     * Builds up the submission: ratings from the bars, ids from the load reply, and the rows and
     * request check at submit time.
     */
    private MAddEvluateModel.DataBean dataBean;

    @Override
    public void init() {
        super.init();
        dataBean = new MAddEvluateModel.DataBean();
        mAddEvluateModel = new MAddEvluateModel();
        bean = new AddEvalteModel.CommentsBean();
        oid = getIntent().getStringExtra("oid");
        photoEntities = new ArrayList<>();
        // The placeholder entry gets the type "0"; picked images are added later with the type
        // "2".
        photoEntities.add(new PhotoEntities(R.mipmap.camra,"0"));
        initCamera();
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                // Stored as a string, so four selected stars gives "4". If the bar is never
                // touched, this value stays unset.
                dataBean.setWl_points(String.valueOf(countSelected));

            }
        });
        ratingBar1.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                dataBean.setFw_points(String.valueOf(countSelected));
            }
        });
        adapter = new EvaluatesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 5, ContextCompat.getColor(mContext,R.color.bg)));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        // Binds the adapter to mlist while it is still empty; initPort fills the same list later.
        adapter.setNewData(mlist);
        initPort();
    }
    private void initPort() {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        // Here requestCheck is the lowercase hex MD5 of the order id followed by the salt.
        params.put("requestCheck",EncryptUtils.encryptMD5ToString(oid+MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.<NetEntity<AddEvalteModel>>post("https://www.restaurant.example/app.php/home/User/cadd")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<AddEvalteModel>>(this) {
                    @Override
                    public void onSuccess(NetEntity<AddEvalteModel> entity, Call call, Response response) {
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            // Every comment receives the same placeholder list instance, so the
                            // rows share it until a row gets its own list in onActivityResult.
                            for (AddEvalteModel.CommentsBean comment :entity.getData().getComments()){
                                comment.setPhotoEntities(photoEntities);
                                mlist.add(comment);
                            }
                            dataBean.setOid(entity.getData().getOid());
                            dataBean.setSid(entity.getData().getSid());
                            dataBean.setUid(MyApplication.Companion.getUid());
                            dataBean.setCid(MyApplication.Companion.getCid());
                            // Sets the now-filled list again so the adapter redraws its rows.
                            adapter.setNewData(mlist);
                            shopName.setText(entity.getData().getSname());

                        }
                    }
                });
    }



    public static ImagePicker imagePicker;
    private void initCamera() {
        // getInstance returns a shared picker, so the settings made below apply to every later use
        // of it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSelectLimit(5);    //选中数量限制
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // 300 dp converted to pixels for the current screen; at a density of 3.0 this gives 900
        // px. The same value sets the crop frame and the output size, so saved images are square.
        int wh = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(wh);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(wh);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(wh);   //保存文件的宽度。单位像素
        imagePicker.setOutPutY(wh);  //保存文件的高度。单位像素
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_evaluate;
    }
    /**
     * photo and newPos remember the row that last received images, so a second pick for the same
     * row keeps adding to the same list.
     */
    private List<PhotoEntities> photo;
    int newPos =-1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its selection with this result code; the request code is not checked
        // on this path.
        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            // Moving to a different row loads that row's photo list. If the row still holds the
            // shared placeholder list, a fresh list with its own camera entry takes its place, so
            // the other rows are not changed.
            if(newPos !=adapter.getPosition()){
                newPos = adapter.getPosition();
                photo = adapter.getData().get(newPos).getPhotoEntities();
                if (photo == photoEntities) {
                    photo = new ArrayList<>();
                    photo.add(new PhotoEntities(R.mipmap.camra,"0"));
                }
            }
            // Each picked image is inserted at index 0, which keeps the camera entry last: picking
            // A then B on a fresh row gives [B, A, camera].
            ArrayList<ImageItem> imagelist = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (int i=0;i<imagelist.size();i++){
                photo.add(0,new PhotoEntities(imagelist.get(i).path,"2"));
            }



            ((AddEvalteModel.CommentsBean) adapter.getData().get(adapter.getPosition())).setPhotoEntities(photo);
            adapter.notifyDataSetChanged();
            // Each image is also stored as base64 of its file bytes in the row's pics list. That
            // list is created on first use and is also added to at the front, so pics keeps the
            // display order without the camera entry.
            for (int i = 0; i < imagelist.size(); i++) {
                if(((AddEvalteModel.CommentsBean) adapter.getData().get(adapter.getPosition())).getPics()==null){
                    (( AddEvalteModel.CommentsBean) adapter.getData().get(adapter.getPosition())).setPics(new ArrayList<String>());
                }
                ((AddEvalteModel.CommentsBean)adapter.getData().get(adapter.getPosition())).getPics().add(0, EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(imagelist.get(i).path)));
            }
            Toast.makeText(mContext,"来图片了",Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE_TAKE) {
            // After a camera shot, the file is added to the gallery and made the only selected
            // image before any cropping.
            ImagePicker.galleryAddPic(this,imagePicker.getTakeImageFile());
            ImageItem imageItem = new ImageItem();
            imageItem.path = imagePicker.getTakeImageFile().getAbsolutePath();
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, imageItem, true);
            // Cropping is switched on in initCamera, so this opens the crop screen with the crop
            // request code.
            if (imagePicker.isCrop()) {
                Intent intent = new Intent(mContext, ImageCropActivity.class);
                startActivityForResult(intent, ImagePicker.REQUEST_CODE_CROP);  //单选需要裁剪，进入裁剪界面
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.add_friend:
                // The adapter's rows, including any pics added in onActivityResult, become the
                // order items of the submission.
                dataBean.setGorder(adapter.getData());
                // Same check as in initPort: the lowercase MD5 of the oid followed by the salt.
                dataBean.setRequestCheck(EncryptUtils.encryptMD5ToString(oid+MyApplication.Companion.getSalt()).toLowerCase());
                mAddEvluateModel.setData(dataBean);
                // fastjson serializes the whole model, so the server gets one JSON string rather
                // than separate form fields.
                String json = JSON.toJSONString(mAddEvluateModel);
                submit(json);
                System.out.println(json);

                break;
        }
    }


    private void submit(String datas) {

        Map<String, String> params = new HashMap<>();

        // The entire submission, ratings included, travels in this single datas parameter.
        params.put("datas", datas);
        OkGo.<NetEntity<Void>>post("https://www.restaurant.example/app.php/home/User/caddsave")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<Void>>(this) {
                    @Override
                    public void onSuccess(NetEntity<Void> entity, Call call, Response response) {


                        // Only an OK code closes the screen; otherwise the user stays on it and
                        // can submit again.
                        if (entity.getCode() == FusionCode.HttpResultCode.HTTP_RESULT_OK) {
                            Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }



}
