/*
 * Lets the user enter a contact phone, a street address, an area and a school, then saves them to
 * the server either as a new address or as an update to an existing one. onCreate fills both
 * spinners from string arrays and attaches listeners that copy each selection into area and
 * shcool. The "return" extra, kept in str_isreturn, picks the mode. When it is "2", initView
 * prefills the form from intent extras, and addAdress sends an update for addressId instead of an
 * add.
 */
package com.ixrara.school.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.util.ResponseErrorHandler;

public class MyAddressActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	@ViewInject(id = R.id.btn_add, click = "addAdress")
	private Button btOK;
	@ViewInject(id = R.id.sp_area)
	private Spinner snArea;
	@ViewInject(id = R.id.sp_school)
	private Spinner snSchool;
	@ViewInject(id = R.id.et_contact_phone)
	private EditText etPhone;
	@ViewInject(id = R.id.et_address)
	EditText etAddress;
	/**
	 * area and shcool hold the current spinner texts and are written only by the listeners set in
	 * onCreate; str_isreturn is the "return" extra, and it is null when the caller sent none.
	 */
	String shcool, area,str_isreturn;
	/**
	 * mItems is the school list and mItems2 the area list, both loaded from resources in onCreate;
	 * a position in each array matches the same position in its spinner.
	 */
	String[] mItems, mItems2;
	/**
	 * Id of the address being edited, read from the parame5 extra; it stays 0 when that extra is
	 * absent.
	 */
	private int addressId;

	/**
	 * Prefills the form for edit mode from the parame, parame4 and parame5 extras and moves each
	 * spinner to the entry that matches its extra. Requires mItems and mItems2 to be loaded and
	 * the parame2 and parame3 extras to be present, since equals is called on them.
	 */
	private void initView() {
		etPhone.setText(getIntent().getStringExtra("parame"));
		addressId=getIntent().getIntExtra("parame5", 0);
		etAddress.setText(getIntent().getStringExtra("parame4"));
		int areaIndex = 0, schoolIndex = 0;
		// The linear scan keeps the last matching index, and with no match the area spinner stays
		// at position 0; for example, if the parame2 text equals mItems2[3], areaIndex becomes 3.
		for (int i = 0; i < mItems2.length; i++) {
			if (getIntent().getStringExtra("parame2").equals(mItems2[i])) {
				areaIndex = i;
			}
		}
		// Setting the selection makes the spinner listener store the chosen text in area, which
		// the later request sends.
		snArea.setSelection(areaIndex);
		for (int i = 0; i < mItems.length; i++) {
			if (getIntent().getStringExtra("parame3").equals(mItems[i])) {
				schoolIndex = i;
			}
		}	
		snSchool.setSelection(schoolIndex);
	}

	public void addAdress(View view) {
		// Mode switch: "2" means edit an existing address, and anything else, including null,
		// means add a new one.
		if (!TextUtils.isEmpty(str_isreturn)&&str_isreturn.equals("2")) {
			// The update request sends phone, address, area, school, the fixed "0" and the id as a
			// string, so addressId 15 is sent as "15".
			StoreApi.getInstance(getApplicationContext()).updateAddress(
					etPhone.getText().toString(),
					etAddress.getText().toString(), area, shcool, "0", String.valueOf(addressId),
					new HttpResponseHandler<String>() {

						@Override
						public void onFailure(Throwable error, int statusCode,
								String response) {
							super.onFailure(error, statusCode, response);
							LogUtils.info("loginerror", response);
							ResponseErrorHandler.handleError(
									MyAddressActivity.this, response);
						}

						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							LogUtils.info("address", response);
							ToastUtils.showToast(MyAddressActivity.this, "更新地址成功！");
							// Hands the edited address text back to the caller under "address",
							// with result code 0.
							Intent intent = new Intent();
							intent.putExtra("address", etAddress.getText().toString());
							MyAddressActivity.this.setResult(0, intent);
							MyAddressActivity.this.finish();
						}

					});
		} else {
			// The add request passes school before the fixed "0" and area after it, an order that
			// differs from the update call, so each argument must line up with its own API method.
			StoreApi.getInstance(getApplicationContext()).addAddress(
					etPhone.getText().toString(),
					etAddress.getText().toString(), shcool, "0", area,
					new HttpResponseHandler<String>() {

						@Override
						public void onFailure(Throwable error, int statusCode,
								String response) {
							super.onFailure(error, statusCode, response);
							LogUtils.info("loginerror", response);
							ResponseErrorHandler.handleError(
									MyAddressActivity.this, response);
						}

						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							LogUtils.info("login", response);
							ToastUtils.showToast(MyAddressActivity.this,
									R.string.add_address_success);
							// When opened without a "return" extra the screen just closes;
							// otherwise it sets result code 0 with an empty intent so the caller's
							// result handler runs.
							if (TextUtils.isEmpty(str_isreturn)) {
								MyAddressActivity.this.finish();
							} else {
								Intent intent = new Intent();
								MyAddressActivity.this.setResult(0, intent);
								MyAddressActivity.this.finish();
							}
						}

					});
		}

	}

	public void backClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_adress);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.my_address_manager);
		// Read before the spinners are built, because both the mode check at the end of onCreate
		// and addAdress depend on it.
		str_isreturn=getIntent().getStringExtra("return");
		mItems = getResources().getStringArray(R.array.school_name);
		ArrayAdapter<String> adapterSchool = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mItems);
		snSchool.setAdapter(adapterSchool);
		adapterSchool
				.setDropDownViewResource(R.layout.item_spinner_dropdown);
		snSchool.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the selected school text; this is the only place that sets shcool.
				shcool = mItems[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		mItems2 = getResources().getStringArray(R.array.area_name);
		ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mItems2);
		snArea.setAdapter(adapterArea);
		adapterArea
				.setDropDownViewResource(R.layout.item_spinner_dropdown);
		snArea.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the selected area text; this is the only place that sets area.
				area = mItems2[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// initView runs last because it reads mItems and mItems2, which exist only after both
		// spinners are set up.
		if (str_isreturn!=null) {
			if (str_isreturn.equals("2")) {
				initView();
			}
		}
	}
}
