/*
 * Fills one address row per AddressModel with its name, phone, the joined city and address, and a
 * default-address checkbox. ButterKnife.bind points the adapter's shared view fields at the row
 * being converted, so those fields are only valid inside convert. Taps on the checkbox, edit and
 * delete views are passed on through the base adapter's child-click callback and are not handled
 * here.
 */
package cn.com.dordanor.restaurant.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.model.AddressModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class AdressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.default_box)
    CheckBox defaultBox;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.delete)
    TextView delete;

    public AdressAdapter() {
        super(R.layout.item_address, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        ButterKnife.bind(this, helper.getConvertView());
        name.setText(item.getName());
        phoneNum.setText(item.getPhone());
        // The two parts are joined with one space, e.g. C1 "Haidian" and address "No. 5 Road" show
        // as "Haidian No. 5 Road".
        address.setText(item.getC1() + " " + item.getAddress());
        // getSta() must not be null. Only the exact string "1" marks the default address; any
        // other value shows the unchecked icon. Both branches set the state and the icon, so a
        // recycled row does not keep the previous row's look.
        if (item.getSta().equals("1")) {
            defaultBox.setChecked(true);
            defaultBox.setBackgroundResource(R.mipmap.icon_check_yes);
        } else {
            defaultBox.setChecked(false);
            defaultBox.setBackgroundResource(R.mipmap.icon_check_no);
        }
        helper.addOnClickListener(R.id.default_box);
        helper.addOnClickListener(R.id.bianji);
        helper.addOnClickListener(R.id.delete);


    }


}
