/*
 * Sends a list of form parameters to a URL through HttpAction.httpAction on a background thread.
 * The response string is then handed to a BackData callback on the main thread when the task
 * finishes.
 */
package com.telmerio.vivosdk;

import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class LoginTask extends AsyncTask<String, Void, String> {

    private List<NameValuePair>  list;
    private String url;
    private PayTask.BackData backData;

    public LoginTask(List<NameValuePair>  list,String url,PayTask.BackData backData){
        this.list = list;
        this.url = url;
        this.backData = backData;
    }
    @Override
    protected String doInBackground(String... params) {

        return HttpAction.httpAction(list, url);

    }

    @Override
    protected void onPostExecute(String s) {
        backData.result(s);
    }
}
