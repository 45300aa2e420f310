/*
 * Queries a remote MeSH disease web service and returns its XML reply read as a map from string
 * keys to string collections. The service URL comes from "mesh-client.properties" through the
 * "mesh" and "disease" keys. The constructor sets the HTTP request type and, if given, a proxy.
 * retrieveDiseasesForCids packs its inputs into request parameters and passes them to
 * executeDiseaseRequest.
 */
package org.mellelin.mesh.ws.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.mellelin.mesh.id.IdType;
import org.mellelin.ws.HttpRequestType;
import org.mellelin.ws.Response;
import org.mellelin.ws.WebServiceProxy;
import org.mellelin.ws.client.BeanXMLWebServiceClient;
import org.mellelin.ws.client.WebServiceUrlBuilder;
import org.mellelin.ws.util.NameValuePairUtil;

public class MeshDiseaseService
{

	private final BeanXMLWebServiceClient<Map<String, Collection<String>>> wsDisease;
	private final WebServiceUrlBuilder wsUrlBuilder;

	public MeshDiseaseService(HttpRequestType requestType,
			WebServiceProxy proxy)
	{
		this.wsUrlBuilder = new WebServiceUrlBuilder("mesh-client.properties");
		this.wsDisease = new BeanXMLWebServiceClient<Map<String, Collection<String>>>(
				requestType);
		// With a null proxy, setProxy is skipped and the client keeps its own connection settings.
		if (proxy != null)
		{
			setProxy(proxy);
		}
	}

	private void setProxy(WebServiceProxy proxy)
	{
		this.wsDisease.setProxy(proxy);
	}

	public Response<Map<String, Collection<String>>> retrieveDiseasesForCids(
			Collection<String> cids, IdType idType)
	{
		List<NameValuePair> argument = new ArrayList<NameValuePair>();
		// The whole cids collection goes into one parameter named "cids", not one pair per id.
		argument.add(NameValuePairUtil.buildNameValuePairFromCollection(
				"cids", cids));
		argument.add(NameValuePairUtil.buildNameValuePairFromNameValue(
				"idType", idType));

		return executeDiseaseRequest(argument);
	}

	/**
	 * This is public, so callers can send a parameter list they built themselves; the service URL
	 * is resolved again on every call.
	 */
	public Response<Map<String, Collection<String>>> executeDiseaseRequest(
			List<NameValuePair> argument)
	{
		return this.wsDisease.executeRequest(this.wsUrlBuilder
				.toServiceUrl("mesh", "disease"), argument);
	}
}
