/*
 * Runs one HTTP request off the main thread and hands the response string to a BackData callback
 * on the main thread.
 */
package com.telmerio.vivosdk;

import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class PayTask extends AsyncTask<String, Void, String>{
	
	private String url;
	private List<NameValuePair> list;
	private BackData backData;
	public PayTask(String url,List<NameValuePair> list,BackData backData){
		this.url = url;
		this.list = list;
		this.backData= backData;
		
	}
	
	
	@Override
	protected String doInBackground(String... params) {
		// The varargs given to execute are ignored; only the url and list from the constructor are
		// sent.
		return HttpAction.httpAction(list, url);
	}
	
	@Override
	protected void onPostExecute(String result) {
		backData.result(result);
	}
	
	
	public interface BackData{
		public void result(String result);
	}
}
