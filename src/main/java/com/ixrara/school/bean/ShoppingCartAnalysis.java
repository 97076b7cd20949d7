/*
 * Serializable wrapper around a list of WoCart entries; the list is null until setWoCarts is
 * called.
 */
package com.ixrara.school.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartAnalysis implements Serializable {
	private static final long serialVersionUID = -670635279842275553L;
	private List<WoCart> woCarts;

	public List<WoCart> getWoCarts() {
		return woCarts;
	}

	public void setWoCarts(List<WoCart> woCarts) {
		this.woCarts = woCarts;
	}
	
	
}
