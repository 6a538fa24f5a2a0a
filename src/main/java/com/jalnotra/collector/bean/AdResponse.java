/*
 * A mutable, serializable holder for one set of result fields: a count, result code, message, ad
 * payload string, callback and PLC strings, source and type codes, and a map of string arrays.
 * Callers fill it through setters and read it through getters, some named differently from their
 * fields (getAe, getCb).
 */
package com.jalnotra.collector.bean;

import java.io.Serializable;
import java.util.HashMap;

public class AdResponse implements Serializable {

	private HashMap<String, String[]> adMap;
	private int count=0;
	private int result=0;
	private String msg="";
	private String ads=null;
	private String callback="";
	private String plc="";
	private int adSource=0;
	private int adType=0;
	public int getAdSource() {
		return adSource;
	}

	public int getAdType() {
		return adType;
	}

	public String getAds() {
		return ads;
	}

	public HashMap<String, String[]> getAe() {
		return adMap;
	}

	public String getCb() {
		return callback;
	}

	public int getCount() {
		return count;
	}

	public String getMsg() {
		return msg;
	}

	public String getPLC(){
		return plc;
	}

	public int getResult() {
		return result;
	}

	public void setAdSource(int adSource) {
		this.adSource = adSource;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setAds(String ads) {
		this.ads = ads;
	}

	public void setAe(HashMap<String, String[]> adMap) {
		this.adMap = adMap;
	}

	public void setCb(String callback) {
		this.callback = callback;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * An empty argument is stored as a fixed JSON object with state 0, so getPLC returns "" only
	 * if this setter has never been called; a null argument throws from isEmpty.
	 */
	public void setPLC(String plc){
		if(plc.isEmpty())
			this.plc="{\"state\":0}";
		else
			this.plc=plc;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
