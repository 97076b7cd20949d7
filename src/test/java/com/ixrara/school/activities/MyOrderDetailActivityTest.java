/*
 * Checks that the order detail screen shows an OrderInfo passed in the orderinfo extra, here built
 * from JSON with Gson, and that it closes when tv_left is tapped.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrara.school.R;
import com.ixrara.school.bean.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {

	@Test
	public void showsTheOrder() {
		OrderInfo order = new Gson().fromJson("{\"oid\":8,\"orderStatus\":2,\"paymentType\":2,\"totalCost\":10.5,"
				+ "\"receiverName\":\"Li\",\"receiverMobile\":\"13800000000\",\"address\":\"东校区 3号楼\",\"deliverTime\":\"下午\","
				+ "\"created\":\"1700100000000\",\"helpBuy\":\"放门口\",\"items\":[]}", OrderInfo.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderinfo", order);
		Activity screen = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
		int[] ids = { R.id.tv_num, R.id.tv_man, R.id.tv_phone, R.id.tv_adress, R.id.tv_payway, R.id.tv_ordertime,
				R.id.tv_arrivetime, R.id.tv_total, R.id.tv_other };
		// The expected texts line up with the ids by index. paymentType 2 shows 微信支付, and
		// totalCost 10.5 gets a ￥ prefix. The created milliseconds are formatted with the same
		// pattern and default time zone the test uses, so the check holds in any zone.
		String[] shown = { "8", "Li", "13800000000", "东校区 3号楼", "微信支付",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700100000000L)), "下午", "￥10.5", "放门口" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
		}
		// tv_left acts as the back control.
		screen.findViewById(R.id.tv_left).performClick();
		assertTrue(screen.isFinishing());
	}
}
