// Stand-in written for this project: xUtils 2's RequestParams, the form fields of a POST.
package com.lidroid.xutils.http;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	/** The fields as a form-encoded UTF-8 body. */
	public HttpEntity getEntity() {
		return new UrlEncodedFormEntity(bodyParams, Consts.UTF_8);
	}
}
