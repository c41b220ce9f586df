/*
 * Wraps one page of a paged list: the items, the total page count and the total result count.
 */
package com.drareza.seller.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListModel<T> implements Serializable {
	
	/**
	 * Filled from either "dataList" or "datalist" in the JSON.
	 */
	@SerializedName(value = "dataList", alternate = {"datalist"})
	public List<T> dataList;
	public int totalPage;
	public int totalResult;
}
