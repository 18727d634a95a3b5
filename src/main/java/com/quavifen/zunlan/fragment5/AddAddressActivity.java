/*
 * Shows a form for a single address and sends it to the server either as a new address or as an
 * edit of an existing one. A positive "addressId" intent extra selects edit mode: the stored
 * address is loaded into the fields and the save button sends an edit request. Otherwise the save
 * button sends an add request. The city is picked from the shared lists in GetInitializeData, and
 * its id is stored as the tag of addressAddAddress, which save reads back as the city code. The
 * switch keeps isDefault at 1 or 0, and both request types send it; errcode 0 closes the screen,
 * and any other errcode shows the server's message.
 */
package com.quavifen.zunlan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import dao.ApiDao.ApiAddressShow;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetActionDao;
import operation.GetInitializeData;
import operation.ParameterBean.ApiAddress;

public class AddAddressActivity extends AppCompatActivity {
  @BindView(R.id.ll_left) LinearLayout llLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.ll_right) LinearLayout llRight;
  @BindView(R.id.edt_name) EditText edtName;
  @BindView(R.id.edt_phone) EditText edtPhone;
  @BindView(R.id.address_add_address) TextView addressAddAddress;
  @BindView(R.id.address_add_ll) LinearLayout addressAddLl;
  @BindView(R.id.edt_address_detail) EditText edtAddressDetail;
  @BindView(R.id.swb_defualt) SwitchButton swbDefualt;
  @BindView(R.id.save_address) Button saveAddress;

  /**
   * isDefault holds 1 when the switch is on and 0 otherwise; addressId stays 0 for a new address,
   * and any positive value means edit mode.
   */
  private int isDefault=0,addressId;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address);
    ButterKnife.bind(this);
    tvTitle.setText("管理收车地址");
    Init();
  }

  /**
   * If reading the extra or starting the load throws, the exception is only logged, and the switch
   * listener below is still attached.
   */
  private void Init() {
    try {
      // A missing extra yields the default 0, so the form opens empty in add mode.
      addressId=getIntent().getIntExtra("addressId",0);
      Logger.d("addressId>>>"+addressId);
      if(addressId>0){
        initGetData();
      }
    }catch (Exception ex){
      Logger.i(ex.getMessage());
    }
    swbDefualt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if(isChecked){
          isDefault=1;
        }else{
          isDefault=0;
        }
      }
    });
  }

  /**
   * Fills the form asynchronously. Only errcode 0 writes the fields; any other response leaves
   * them empty and shows nothing.
   */
  private void initGetData() {
    new GetActionDao(this).getApi_addressShow(new GetActionDao.OkGoFinishListener() {
      @Override
      public void onSuccess(String response, Object entity) {
        ApiAddressShow data = (ApiAddressShow) entity;
        if (data.getErrcode()== 0) {
          edtName.setText(data.getData().getFullname());
          edtPhone.setText(data.getData().getPhone());
          edtAddressDetail.setText(data.getData().getStreet());
          addressAddAddress.setText(data.getData().getAddress());
          // The save step reads this tag as the city code, so if the user does not pick a city
          // again, the address's own city is sent.
          addressAddAddress.setTag(data.getData().getCityid());
        }
      }
    },addressId);
  }

  @OnClick({ R.id.ll_left,  R.id.address_add_ll,  R.id.save_address })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        finish();
        break;
      case R.id.address_add_ll:
        // The dialog labels come from mCityList, but the chosen position indexes mCityDataBean.
        // Both lists must therefore have the same order and length; for example, picking the third
        // label reads mCityDataBean.get(2).
        new MaterialDialog.Builder(this).items(GetInitializeData.mCityList).itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            String cityName=GetInitializeData.mCityDataBean.get(position).getTitle();
            int cityId=GetInitializeData.mCityDataBean.get(position).getId();
            addressAddAddress.setText(cityName);
            // The text shows the city name, but only the tag (the city id) is sent on save.
            addressAddAddress.setTag(cityId);
          }
        }).show();
        break;
      case R.id.save_address:
        // Each input is trimmed, and addressCode is the tag's string form, so an Integer tag of 12
        // becomes "12".
        final String fullName=edtName.getEditableText().toString().trim(),
            phoneNo=edtPhone.getEditableText().toString().trim(),
            addressDetail=edtAddressDetail.getEditableText().toString().trim(),
            addressCode=addressAddAddress.getTag().toString().trim();
        // The same positive addressId that triggered the load decides between the edit and add
        // requests; the edit request also carries that id.
        if(addressId>0){
          ApiAddress.Edit addressEdit=new ApiAddress.Edit();
          addressEdit.setId(addressId);
          addressEdit.setCityid(addressCode);
          addressEdit.setFullname(fullName);
          addressEdit.setIdefault(isDefault);
          addressEdit.setPhone(phoneNo);
          addressEdit.setStreet(addressDetail);
          new GetActionDao(this).getApi_addressEdit(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String response, Object entity) {
              PubResult data = (PubResult) entity;
              if (data.getErrcode()== 0) {
                Toasty.success(getApplicationContext(),data.getMessage()).show();
                // Finishing returns to the address list, and that screen's onResume reloads it so
                // the change appears.
                finish();
              }else{
                Toasty.info(getApplicationContext(),data.getMessage()).show();
              }
            }
          },addressEdit);
        }else{
          ApiAddress.Add addressAdd=new ApiAddress.Add();
          addressAdd.setCityid(addressCode);
          addressAdd.setFullname(fullName);
          addressAdd.setIdefault(isDefault);
          addressAdd.setPhone(phoneNo);
          addressAdd.setStreet(addressDetail);
          new GetActionDao(this).getApi_addressAdd(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String response, Object entity) {
              PubResult data = (PubResult) entity;
              if (data.getErrcode()== 0) {
                Toasty.success(getApplicationContext(),data.getMessage()).show();
                finish();
              }else{
                Toasty.info(getApplicationContext(),data.getMessage()).show();
              }
            }
          },addressAdd);
        }

        break;
    }
  }
}
