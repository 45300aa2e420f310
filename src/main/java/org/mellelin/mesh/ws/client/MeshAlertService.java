/*
 * Fetches alert text for an application from the "mesh" service's "alert" endpoint through an XML
 * web-service client, optionally routed through a proxy given at construction.
 */
package org.mellelin.mesh.ws.client;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.mellelin.ws.HttpRequestType;
import org.mellelin.ws.Response;
import org.mellelin.ws.WebServiceProxy;
import org.mellelin.ws.client.BeanXMLWebServiceClient;
import org.mellelin.ws.client.WebServiceUrlBuilder;
import org.mellelin.ws.util.NameValuePairUtil;

public class MeshAlertService {

	private final BeanXMLWebServiceClient<String> wsAlert;
	private final WebServiceUrlBuilder wsUrlBuilder = new WebServiceUrlBuilder("mesh-client.properties");

	public MeshAlertService(final HttpRequestType requestType, final WebServiceProxy proxy) {
		wsAlert = new BeanXMLWebServiceClient<String>(requestType);
		// When the proxy is null, no proxy is set on the client.
		if (proxy != null) setProxy(proxy);
	}

	private void setProxy(final WebServiceProxy proxy) {
		this.wsAlert.setProxy(proxy);
	}

	public Response<String> retrieveAlert(final String appName) {
		List<NameValuePair> argument = new ArrayList<NameValuePair>();
		// The request carries a single "appName" parameter, and appName is passed on as given,
		// even when it is null.
		argument.add(NameValuePairUtil.buildNameValuePairFromNameValue("appName", appName));
		return executeAlertRequest(argument);
	}

	public Response<String> executeAlertRequest(final List<NameValuePair> argument) {
		// The service URL is built again on every call from the "mesh" and "alert" names.
		return this.wsAlert.executeRequest(wsUrlBuilder.toServiceUrl("mesh", "alert"), argument);
	}

}
