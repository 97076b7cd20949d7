/*
 * Shows the shopping cart. On each start, and whenever an "actionShopCartRefresh" broadcast
 * arrives, it reads the locally stored cart rows and requests the matching product details from
 * StoreApi in one call. It then pairs each row with its product into WoCart items for
 * CartContentAdapter. The adapter also receives this fragment, and setPrice keeps the parsed real
 * total for checkout. A long press asks before deleting a row from both the local store and the
 * shown list, and the checkout button sends the selected items as JSON, with that total, to
 * CartOrderActivity.
 */
package com.ixrara.school.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.common.util.StringUtils;
import com.google.gson.Gson;
import com.ixrara.school.R;
import com.ixrara.school.activities.CartOrderActivity;
import com.ixrara.school.adapter.CartContentAdapter;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.bean.ProductInfoAnalysis;
import com.ixrara.school.bean.ShoppingCartAnalysis;
import com.ixrara.school.bean.WoCart;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;
import com.ixrara.school.util.ResponseErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class MainCartFragment extends Fragment
{
	private View root;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_left)
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	/**
	 * The click handler is named by string in this annotation, so renaming jiesuanClick needs the
	 * same change here, and likewise itemLongClickListener below.
	 */
	@ViewInject(id = R.id.jiesuan, click = "jiesuanClick")
	private Button btnJiesuan;
	@ViewInject(id = R.id.content, itemLongClick = "itemLongClickListener")
	private ListView lvCart;
	@ViewInject(id = R.id.cb_total)
	private CheckBox cbTotal;
	@ViewInject(id = R.id.real_price)
	private TextView tvReal;
	@ViewInject(id = R.id.market_price)
	private TextView tvMarket;
	@ViewInject(id = R.id.peisong)
	private TextView tvPeisong;

	/**
	 * Rows read from ShopCartRepository on the latest refresh; the success callback walks this
	 * list when the response arrives, so a later refresh replaces it before its own request.
	 */
	List<ShopCart> shopCarts = new ArrayList<ShopCart>();
	List<ProductInfo> products;
	/**
	 * The list handed to the adapter; a refresh swaps in a new list instead of filling this one,
	 * and the delete dialog first takes the adapter's list back into this field.
	 */
	List<WoCart> cartList = new ArrayList<WoCart>();
	CartContentAdapter cartAdapter;
	/**
	 * Shown only while product details are loading; both network callbacks dismiss it, and
	 * onDestroy dismisses it if it is still up.
	 */
	ProgressDialog proDialog ;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		root = inflater.inflate(R.layout.main_cart, container, false);
		// Fills every @ViewInject field from root; all uses of those fields below depend on this
		// running first.
		ViewInjector.initInjectedView(this, root);


		// Registered against the activity here and unregistered in onDestroy; any sender of this
		// action makes the cart reload from the store.
		getActivity().registerReceiver(mReceiver,new IntentFilter("actionShopCartRefresh"));


		tvTitle.setText(R.string.main_label_cart);
		proDialog=new ProgressDialog(getActivity());
		proDialog.setMessage(getString(R.string.common_loading));

		// The adapter starts on the empty cartList; real rows arrive from getWoCartList, which
		// runs in onStart after this view exists.
		cartAdapter = new CartContentAdapter(getActivity(),this, cartList);
		lvCart.setAdapter(cartAdapter);

		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(proDialog!=null&&proDialog.isShowing()){
			proDialog.dismiss();
		}
		if(mReceiver!=null) {
			getActivity().unregisterReceiver(mReceiver);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads every time the fragment becomes visible, so changes made on other screens show
		// up here.
		getWoCartList();
	}

	private BroadcastReceiver mReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if("actionShopCartRefresh".equals(intent.getAction())){
				getWoCartList();
			}
		}
	};

	/**
	 * 获取购物车商品数据
	 */
	final void getWoCartList(){
		// Both onStart and the receiver may call this while no activity is attached; the
		// repository, strings and API below all need one.
		if(getActivity()==null) return;
		/**
		 * 获取购物车数据
		 */
		shopCarts=new ShopCartRepository(getActivity()).getCarts();
		// With no stored rows no request is made: the shown list is emptied, the adapter refreshed
		// and both totals reset to 0 with the free-delivery text.
		if(shopCarts==null||shopCarts.size()<=0){
			Log.e("MainCartFragment","shop cart no data ");
			if(cartList!=null&&cartList.size()>0){
				cartList.clear();
			}

			cartAdapter.notifyData(cartList);

			setPrice("0", "0",getActivity().getString(R.string.cart_label_peisong_free));

			return;
		}

		Log.e("MainCartFragment","shopcart  data size=="+shopCarts.size());
		// One id per stored row, in row order; duplicates are kept, so two rows for the same
		// product send its id twice.
		List<String> productIds = new ArrayList<String>();
		for (ShopCart cart : shopCarts )
		{
			productIds.add(String.valueOf(cart.getProductId()));
		}

		/**
		 * 获取ProductId
		 */
		if(productIds==null||productIds.size()<=0){
			Log.e("MainCartFragment","productid 为空");
			return;
		}
		String ids = StringUtils.join(productIds);
		products = new ArrayList<ProductInfo>();
		proDialog.show();
		if(getActivity()!=null) {
			StoreApi.getInstance(getActivity()).getProductInfo(ids,
					new HttpResponseHandler<String>() {
						@Override
						public void onFailure(Throwable error, int errorNo, String strMsg) {
							super.onFailure(error, errorNo, strMsg);
							LogUtils.info("feedback error", strMsg);
							ResponseErrorHandler.handleError(getActivity(), strMsg);
							proDialog.dismiss();
						}

						@Override
						public void onSuccess(String strValue) {
							super.onSuccess(strValue);
							// A null parse result or a missing list becomes an empty product list,
							// so no row matches and the cart shows empty.
							ProductInfoAnalysis analysis = new Gson().fromJson(strValue, ProductInfoAnalysis.class);
							products = analysis == null || analysis.getList() == null
									? new ArrayList<ProductInfo>() : analysis.getList();

							List<WoCart> temp = new ArrayList<WoCart>();

							// Each stored row is paired with every product whose id equals its
							// productId, so output follows stored-row order. A row with no
							// returned product is dropped. With 3 rows and 5 products this makes
							// 15 comparisons.
							for (ShopCart cart : shopCarts) {
								for (ProductInfo pro : products) {
									if (pro.getProductId() == cart.getProductId().intValue()) {
										WoCart wo = new WoCart();
										wo.setId(cart.getId());
										wo.setUsername(cart.getUsername());
										wo.setQuantity(cart.getQuantity());
										wo.setProductId(cart.getProductId());
										wo.setPriduct(pro);
										// Selection and real cost come from the stored row, not
										// the server reply, so they survive a reload.
										wo.setIsSelect(cart.getIsSelect());
										wo.setRealCost(cart.getRealCost());

										temp.add(wo);
									}
								}
							}

							// A new list replaces the old reference instead of being filled in
							// place; notifyData then gives it to the adapter.
							cartList=temp;
							cartAdapter.notifyData(cartList);

							proDialog.dismiss();

						}
					});
		}

	}


	/**
	 * Asks for confirmation before removing the row at position, which comes from the ListView's
	 * long press.
	 */
	private void dialog(final int position)
	{
		if(getActivity()==null) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.cart_toash_del_product));
		builder.setTitle(getString(R.string.common_prompt));
		builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				// The position comes from the ListView, so it must index the list the adapter
				// currently shows, which is why that list is fetched first.
				cartList=cartAdapter.getCartList();
				// The stored row is deleted by its id as well, because the next refresh rebuilds
				// the cart from the store.
				new ShopCartRepository(getActivity()).removeCart(cartList.get(position).getId());
				cartList.remove(cartList.get(position));
				cartAdapter.notifyData(cartList);
			}
		});
		builder.setNegativeButton(getString(R.string.common_cancle), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * Only position is used; p, v and rowid are ignored.
	 */
	public void itemLongClickListener(AdapterView<?> p, View v, int position,
									  long rowid) {
		dialog(position);
	}


    /**
     * Latest real total parsed by setPrice; jiesuanClick sends it as the order amount.
     */
    private double realPrice;

	public void setPrice(String realPrice, String marketPrice, String peisong) {

        // Text that does not parse, including null or an empty string, leaves the total at 0 while
        // the raw text is still displayed. For "12.50" the stored value is 12.5.
        try {
            this.realPrice = Double.valueOf(realPrice);
        }catch (Exception e){
            this.realPrice = 0;
        }

		// The raw string is formatted into common_price, so the display shows exactly what the
		// caller passed, not the parsed number.
		tvReal.setText(String.format(getString(R.string.common_price),realPrice));
		tvMarket.setText(String.format(getString(R.string.common_price),marketPrice));
		tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // STRIKE_THRU_TEXT_FLAG
																	// 指定该TextView的文本有一条穿过该文本的删除线；
		tvPeisong.setText(peisong);
	}

	/**
	 * Only items whose isSelect is true go to the order; with an empty cart or nothing selected,
	 * no screen is opened.
	 */
	public void jiesuanClick(View v) {
		if(getActivity()==null) return;
		List<WoCart> carts = new ArrayList<WoCart>();
		if(cartList!=null&&cartList.size()>0){

			for(WoCart wocCart:cartList){
				if(wocCart.getIsSelect()){
					carts.add(wocCart);
				}

			}

		}else{
			return;
		}

		if(carts ==null ||carts.size()<=0) return;
		ShoppingCartAnalysis analysis = new ShoppingCartAnalysis();
		analysis.setWoCarts(carts);
		// The selected items travel as one JSON string under "order", and the stored total goes
		// under "money" as a double.
		String jsonString = JsonUtils.toJson(analysis);

		Intent intent = new Intent(getActivity(), CartOrderActivity.class);
		intent.putExtra("order", jsonString);
        intent.putExtra("money", realPrice);
		getActivity().startActivity(intent);
	}

	/**
	 * 设置合计全选按钮
	 */
	class TotalCheckChangeListener implements CompoundButton.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

		}
	}
}
