/*
 * Shows the shop tab: an expandable category tree, a paged pull-to-refresh product list for the
 * chosen category, and a bottom bar with the cart's selected count and total. getData fetches the
 * categories, getCategoryData turns them into the parallel groups and childs lists, and
 * showCatalog binds those lists and selects the first group as cCId. The refresh and load-more
 * callbacks call getChildData with cCId and a 1-based page number. refreshData then merges each
 * page into contents, using cPage, which counts the pages already loaded. groups, childs and cCId
 * live on the fragment instance, so a recreated view reuses them instead of fetching again.
 */
package com.ixrara.school.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.framework.view.inject.ViewInject;
import com.framework.view.inject.ViewInjector;
import com.common.http.HttpResponseHandler;
import com.common.util.LogUtils;
import com.common.widget.ListViewRefresh;
import com.common.widget.OnLoadMoreListener;
import com.common.widget.OnRefreshListener;
import com.google.gson.Gson;
import com.ixrara.school.R;
import com.ixrara.school.adapter.ShopContentAdapter;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.ProductCategoryEntity;
import com.ixrara.school.bean.ProductCategoryEntityAnalysis;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.bean.ProductInfoAnalysis;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;
import com.ixrara.school.util.ResponseErrorHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainShopFragment extends Fragment implements OnRefreshListener,
        OnLoadMoreListener {
    private static final String TAG = "MainShopFragment";

    @ViewInject(id = R.id.tv_titlebartv_left)
    private TextView tvLeft;

    @ViewInject(id = R.id.tv_titlebartv_title)
    private TextView tvTitle;

    @ViewInject(id = R.id.tv_titlebartv_right)
    private TextView tvRight;

    @ViewInject(id = R.id.elv_shop)
    private ExpandableListView elv;

    @ViewInject(id = R.id.rl_shop_bottom)
    private RelativeLayout rlBottom;

    @ViewInject(id = R.id.tv_shop_cart_num)
    private TextView tvNum;

    @ViewInject(id = R.id.tv_shop_price)
    private TextView tvPrice;

    @ViewInject(id = R.id.lv_shop_content)
    ListViewRefresh lvContent;

    private View root;

    private ShopContentAdapter adapter;

    /**
     * This single list is shared with each ShopContentAdapter that is created. It is cleared for
     * page one and appended to for later pages.
     */
    private List<ProductInfo> contents = new ArrayList<ProductInfo>();

    /**
     * True while the list's load-more footer is removed. It stops refreshData from adding the
     * footer twice.
     */
    private boolean isComplete;

    /**
     * Passed to onRefreshComplete for the first completed first-page load only, then cleared.
     */
    private boolean isFirstRefre = true;

    /**
     * The number of non-empty pages merged into contents for cCId. 0 means the next reply replaces
     * the list. The server page asked for is cPage + 1.
     */
    int cPage = 0;

    /**
     * The server's total item count for cCId. It is 0 when the reply is missing it or the request
     * failed, and 0 ends load-more.
     */
    int totalCount = 0;

    ProgressDialog proDialog;

    /**
     * One map per top-level category, with keys "groupname" and "productCategoryId", as
     * SimpleExpandableListAdapter expects.
     */
    List<Map<String, Object>> groups;

    /**
     * Parallel to groups: childs.get(i) holds the subcategory maps for groups.get(i), keyed
     * "childname" and "productCategoryId".
     */
    List<List<Map<String, Object>>> childs;

    /**
     * The product category id that is currently selected. getChildData compares against it to drop
     * replies that arrive late.
     */
    String cCId;

    /**
     * Runs two passes over values. The first collects entries with parent id 0 as groups and skips
     * any without an alias. The second scans values once per group for entries whose parent id
     * equals that group's id. childs receives exactly one list per group, possibly empty, which
     * keeps the indexes of the two lists aligned. Both lists are only appended to, so they must be
     * fresh before each call.
     */
    final void getCategoryData(List<ProductCategoryEntity> values) {
        for (ProductCategoryEntity categoryItem : values) {
            if (categoryItem.getParentId() == 0) {
                Map<String, Object> curGroup = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(categoryItem.getCategoryAlias())) {
                    curGroup.put("groupname", categoryItem.getCategoryAlias());
                    curGroup.put("productCategoryId",
                            categoryItem.getProductCategoryId());
                    groups.add(curGroup);
                }
            }
        }
        for (int groupPosition = 0; groupPosition < groups.size(); groupPosition++) {
            List<Map<String, Object>> childdata = new ArrayList<Map<String, Object>>();
            for (ProductCategoryEntity categoryItem : values) {
                // The group id is stored as an Object, so it is converted back through its string
                // form to compare with the child's parent id.
                if (Integer.valueOf(groups
                        .get(groupPosition).get("productCategoryId").toString())
                        .equals(categoryItem.getParentId())) {
                    Map<String, Object> curGroup = new HashMap<String, Object>();
                    if (!TextUtils.isEmpty(categoryItem.getCategoryAlias())) {
                        curGroup.put("childname", categoryItem.getCategoryAlias());
                        curGroup.put("productCategoryId",
                                categoryItem.getProductCategoryId());
                        childdata.add(curGroup);
                    }
                }
            }
            childs.add(childdata);
        }
    }

    /**
     * Fetches one page of products for mcCId. Both callbacks first check that mcCId still equals
     * cCId, then pass the page to refreshData, which works out whether it replaces the list or
     * appends to it.
     */
    private void getChildData(String mcCId, String mcPage, String mPageSize) {
        StoreApi.getInstance(getActivity()).getProductList(mcCId, mcPage,
                new HttpResponseHandler<String>() {

                    @Override
                    public void onSuccess(String responseBody) {
                        super.onSuccess(responseBody);
                        // A reply for a category the user has since left is dropped.
                        if (!TextUtils.equals(mcCId, cCId)) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<ProductInfo> listProductTable = new ArrayList<ProductInfo>();
                        ProductInfoAnalysis analysis = gson.fromJson(
                                responseBody, ProductInfoAnalysis.class);
                        if (analysis != null) {
                            listProductTable = analysis.getList();
                        }
                        // totalCount arrives as a string. If it is empty or the reply could not be
                        // parsed, it is treated as 0, which marks the list as complete.
                        totalCount = analysis == null || TextUtils.isEmpty(analysis
                                .getTotalCount()) ? 0 : Integer
                                .valueOf(analysis.getTotalCount());
                        refreshData(listProductTable);
                    }

                    @Override
                    public void onFailure(Throwable error, int statusCode,
                                          String msg) {
                        super.onFailure(error, statusCode, msg);
                        if (!TextUtils.equals(mcCId, cCId)) {
                            return;
                        }
                        ResponseErrorHandler.handleError(getActivity(), msg);
                        totalCount = 0;
                        // An empty page with cPage at 0 clears the list. With cPage above 0 it
                        // keeps the items already shown and ends load-more.
                        refreshData(new ArrayList<ProductInfo>());
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The dialog stays up until the category reply or the error arrives, and both paths
        // dismiss it.
        proDialog.show();
        StoreApi.getInstance(getActivity()).getCategoryInfo(
                new HttpResponseHandler<String>() {

                    @Override
                    public void onSuccess(String responseBody) {
                        super.onSuccess(responseBody);
                        LogUtils.info("MainShopFragment", "category:"
                                + responseBody);
                        Gson gson = new Gson();
                        List<ProductCategoryEntity> listCate = new ArrayList<ProductCategoryEntity>();
                        ProductCategoryEntityAnalysis analysis = gson.fromJson(
                                responseBody,
                                ProductCategoryEntityAnalysis.class);
                        if (analysis != null) {
                            listCate = analysis.getList();
                        }
                        if (listCate != null && listCate.size() > 0) {
                            getCategoryData(listCate);
                        }
                        // showCatalog runs before startRefreshing, so cCId already holds the first
                        // group's id when the product list refreshes.
                        showCatalog();
                        lvContent.startRefreshing();
                        proDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable error, int statusCode,
                                          String msg) {
                        super.onFailure(error, statusCode, msg);
                        LogUtils.info("ShopFragment category error:", "onFailureMsg:" + msg);
                        ResponseErrorHandler.handleError(getActivity(), msg);
                        proDialog.dismiss();
                    }
                });
    }

    /**
     * Merges one page into contents. A first page (cPage 0) replaces the list and installs a new
     * adapter, and later pages append and notify the adapter. Load-more stays open while fewer
     * than totalCount items are shown. For example, with totalCount 45 and pages of 20, the counts
     * go 20, then 40, then 45, and only the third page ends it. cPage advances only on a non-empty
     * page, so an empty reply does not skip a page number.
     */
    final void refreshData(List<ProductInfo> listProductTable) {
        if (listProductTable != null && listProductTable.size() > 0) {
            if (cPage == 0) {
                contents.clear();
                contents.addAll(listProductTable);
                adapter = new ShopContentAdapter(this,
                        getActivity(), contents);
                lvContent.setAdapter(adapter);
            } else {
                contents.addAll(listProductTable);
                adapter.notifyData(contents);
            }
        } else {
            // Even an empty first page installs a fresh adapter, so products from the category
            // shown before are cleared.
            if (cPage == 0) {
                contents.clear();
                adapter = new ShopContentAdapter(this,
                        getActivity(), contents);
                lvContent.setAdapter(adapter);
            }
        }
        LogUtils.info("MainShopFragment", "product: totalCount="
                + totalCount + "---contents.size()=" + contents.size());
        if (totalCount != 0 && contents.size() < totalCount) {
            // The footer is added back only if it was removed, which keeps a single footer on the
            // list.
            if (isComplete) {
                lvContent.addFooter();
                isComplete = false;
            }
            lvContent.setLoadMoreEnd(false);
        } else {
            lvContent.setLoadMoreEnd(true);
            lvContent.removeFooter();
            isComplete = true;
        }
        if (cPage == 0) {
            lvContent.onRefreshComplete(isFirstRefre);
            isFirstRefre = false;
        }
        if (listProductTable != null && listProductTable.size() > 0) {
            cPage++;
        }
    }

    final void showCatalog() {
        if (getActivity() == null || elv == null) {
            return;
        }
        // Binds the parallel groups and childs lists. The from and to arrays map the "groupname"
        // and "childname" keys onto the row text views.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(
                getActivity(), groups,
                R.layout.item_exlv_shoping_groupname, new String[]{"groupname"},
                new int[]{R.id.tvGRoupName}, childs,
                R.layout.item_exlv_shoping_group_child,
                new String[]{"childname"}, new int[]{R.id.tvGroupChild});
        elv.setAdapter(adapter);

        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // A group tap selects that whole top-level category. Returning false lets the list
                // expand or collapse the group as usual.
                cPage = 0;
                cCId = groups.get(groupPosition).get("productCategoryId").toString();
                Log.e(TAG, "请求group product列表：cCId==" + cCId + ";cPage==" + cPage);
                lvContent.startRefreshing();
                return false;
            }
        });
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // A child tap selects that subcategory. Returning true marks the click as handled.
                cPage = 0;
                cCId = childs.get(groupPosition).get(childPosition)
                        .get("productCategoryId").toString();
                lvContent.startRefreshing();
                return true;
            }
        });
        // Defaults the selection to the first group, so the first load shows that category's
        // products. With no groups, cCId keeps its old value, which starts as null.
        if (groups != null && groups.size() > 0) {
            cCId = groups.get(0).get("productCategoryId").toString();
            cPage = 0;
        }
    }

    @Override
    public void OnLoadMore() {
        // cPage counts the pages already loaded, so the next server page is cPage + 1. After one
        // page, this asks for page "2".
        getChildData(cCId, String.valueOf(cPage + 1), "20");
    }

    @Override
    public void OnRefresh() {
        // A refresh always restarts at server page "1", and refreshData then replaces contents
        // because cPage is 0.
        cPage = 0;
        getChildData(cCId, String.valueOf(cPage + 1), "20");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a started activity triggers a recount of the cart bar.
        if (resultCode == Activity.RESULT_OK) {
            setBottomPrice();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_left, container, false);
        ViewInjector.initInjectedView(this, root);
        tvTitle.setText(R.string.txt_shopping);
        proDialog = new ProgressDialog(getActivity());
        proDialog.setMessage(getString(R.string.txt_loading2));
        // groups is non-null only if an earlier view of this same fragment instance built it. In
        // that case the catalog is rebound and cCId's products are reloaded without fetching
        // categories again.
        if (groups != null && groups.size() > 0) {
            showCatalog();
            cPage = 0;
            getChildData(cCId, String.valueOf(cPage + 1), "20");
            lvContent.startRefreshing();
        } else {
            // Fresh lists are needed here because getCategoryData only appends to them.
            groups = new ArrayList<Map<String, Object>>();
            childs = new ArrayList<List<Map<String, Object>>>();
            getData();
        }
        setBottomPrice();
        // An empty adapter is set at once so the list is valid before any product reply.
        // refreshData replaces it on the first page.
        adapter = new ShopContentAdapter(this, getActivity(), contents);
        lvContent.setAdapter(adapter);
        lvContent.setOnRefreshListener(this);
        lvContent.setOnLoadMoreListener(this);
        // The list starts without a load-more footer, which isComplete records as true.
        lvContent.removeFooter();
        isComplete = true;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so that it does not outlive its fragment.
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Recounts the bottom bar from the stored cart. It adds up only the selected rows that have a
     * positive quantity and a positive cost, and hides the bar when nothing qualifies. For
     * example, selected rows of 2 × 3.5 and 1 × 4 give a count of 3 and a price of "11.00".
     */
    public void setBottomPrice() {
        ShopCartRepository repository = new ShopCartRepository(getActivity());
        List<ShopCart> ship = repository.getCarts();
        if (ship != null && ship.size() > 0) {
            double price = 0;
            int num = 0;
            DecimalFormat df = new DecimalFormat("0.00");
            for (ShopCart shopCart : ship) {
                if (shopCart.getIsSelect() && shopCart.getQuantity() != null
                        && shopCart.getQuantity() > 0
                        && shopCart.getRealCost() != null
                        && shopCart.getRealCost() > 0) {
                    num = num + shopCart.getQuantity();
                    price = price + shopCart.getQuantity()
                            * shopCart.getRealCost();
                }
            }
            if (num > 0 && price > 0) {
                rlBottom.setVisibility(View.VISIBLE);
                tvNum.setText(String.valueOf(num));
                tvPrice.setText(String.format(getString(R.string.rmb),
                        df.format(price)));
            } else {
                rlBottom.setVisibility(View.GONE);
            }
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }
}
