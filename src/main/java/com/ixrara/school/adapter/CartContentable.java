/*
 * Lets code in this package read the cart rows an adapter holds.
 */
package com.ixrara.school.adapter;

import com.ixrara.school.bean.WoCart;

import java.util.List;

interface CartContentable {
	List<WoCart> getCartList();
}
