/*
 * Shows the user's addresses from the server in a pull-to-refresh list. It reloads on every
 * onResume and on every swipe, so an address saved in AddAddressActivity appears when the user
 * returns. The isSel intent extra is passed on to AddressAdapter. Leaving through the left button
 * or the back key sets result code 1002 with an empty addressStr and addressId 0. The right button
 * opens AddAddressActivity with no extra, which puts it in add mode.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment5.adapter.AddressAdapter;
import com.orhanobut.logger.Logger;

import dao.ApiDao.ApiAddressList;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetListDao;

public class AddressManagerActivity extends AppCompatActivity {
  @BindView(R.id.ll_left) LinearLayout llLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.ll_right) LinearLayout llRight;
  @BindView(R.id.address_rcl) RecyclerView addressRcl;
  @BindView(R.id.address_srf) SwipeRefreshLayout addressSrf;
  private AddressAdapter mAdapter;
  /**
   * Replaced by each successful load and handed to a new adapter.
   */
  private List<ApiAddressList.DataBean> data;
  private Boolean isSel=false;
  /**
   * initView runs after every successful load, so this flag stops the divider from being added
   * more than once.
   */
  private boolean dividerAdded=false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address);
    ButterKnife.bind(this);
    isSel=getIntent().getBooleanExtra("isSel",false);
    initData();
  }

  /**
   * Asynchronous. On errcode 0 it stores the list and rebuilds the RecyclerView setup; any other
   * errcode only shows the server message and keeps the current list.
   */
  public void initData() {
    new GetListDao(this).getApi_addressList(new GetListDao.OkGoFinishListener() {
      @Override
      public void onSuccess(String response, Object entity) {
        ApiAddressList bean = (ApiAddressList) entity;
        if (bean.getErrcode()== 0) {
          data=bean.getData();
          initView();
        }else{
          Toasty.info(getApplicationContext(),bean.getMessage()).show();
        }
      }
    });
  }

  private void initView() {
    // A new adapter is built on each reload rather than updating the old one's data.
    mAdapter=new AddressAdapter(this,data,isSel);
    addressSrf .setColorSchemeResources(R.color.colorPrimaryDark);
    addressSrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        initData();
        // The spinner is stopped as soon as the request starts, without waiting for the response.
        addressSrf.setRefreshing(false);
      }
    });
    LinearLayoutManager manager=new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    // initView runs after every reload; add the divider only once
    if(!dividerAdded){
      addressRcl.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
      dividerAdded=true;
    }
    addressRcl.setLayoutManager(manager);
    addressRcl.setAdapter(mAdapter);
  }


  @OnClick({ R.id.ll_left, R.id.ll_right }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        // Report an empty selection back to the caller
        Intent resultIntent=new Intent();
        Bundle resultBundle=new Bundle();
        resultBundle.putString("addressStr","");
        resultBundle.putInt("addressId",0);
        resultIntent.putExtras(resultBundle);
        // The caller receives 1002 with an empty address string and id 0, meaning nothing was
        // selected; onBackPressed sends the same result.
        setResult(1002,resultIntent);
        finish();
        break;
      case R.id.ll_right:
        startActivity(new Intent(this, AddAddressActivity.class));
        break;
    }
  }
  @Override
  public void onBackPressed() {
    Logger.d("onBackPressed()");
    Intent resultIntent=new Intent();
    Bundle resultBundle=new Bundle();
    resultBundle.putString("addressStr","");
    resultBundle.putInt("addressId",0);
    resultIntent.putExtras(resultBundle);
    setResult(1002,resultIntent);
    super.onBackPressed();
  }

  @Override
  protected void onResume(){
    super.onResume();
    // onResume also runs right after onCreate, so the first launch starts two list requests, and
    // the later response to arrive decides what is shown.
    initData();
  }
}
